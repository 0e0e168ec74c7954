/*
 * Turns a Kotlin one-argument function into a View.OnClickListener. On each click, the clicked
 * view is passed to the stored callback and the callback's result is discarded. The kind code
 * picks a switch branch, but every branch (default included) does the same three things: it reads
 * a dialog or fragment constant into a local, null-checks the callback, and invokes it. So any
 * kind value gives the same behaviour. ConfirmationDialog creates it with kinds 2 and 3, and
 * ProjectNameDialog with kinds 4 and 5.
 */
package app.export;

import android.view.View;

import com.pellania.changecolor.ui.fragments.MainFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListenerAdapter implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 to 11 have their own cases and anything else goes to
     * default.
     */
    public final int kind;
    public final Function1 callback;

    /**
     * Stores both arguments without checks, so a null callback is accepted here and fails only on
     * the first click.
     */
    public ClickListenerAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                int initialValue = ExitDialog.DEFAULT_ID;
                // Throws NullPointerException naming the parameter $tmp0 when callback is null,
                // and nothing is invoked then.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            case 1:
                int initialValue2 = ExitDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            case 2:
                int initialValue3 = ConfirmationDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            case 3:
                int initialValue4 = ConfirmationDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            case 4:
                int initialValue5 = ProjectNameDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            case 5:
                int initialValue6 = ProjectNameDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            case 6:
                int initialValue7 = ScreenOptionsDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            case 7:
                int initialValue8 = ScreenOptionsDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            case 8:
                int initialValue9 = MainFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            case 9:
                int initialValue10 = MainFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            case 10:
                int initialValue11 = MainFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            case 11:
                int initialValue12 = MainFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            // Kinds outside 0 to 11, for example -1 or 12, end here and still invoke the callback.
            default:
                int initialValue13 = MainFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
        }
    }
}
