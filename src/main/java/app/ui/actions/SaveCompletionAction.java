/*
 * Chains a save before a follow-up action for the main fragment. Any non-zero variant asks the
 * activity to save and passes a variant-0 instance as the save callback. Variant 0 shows the saved
 * toast and then invokes next. UnsavedChangesCoroutine builds the variant-1 instance for its
 * dialog.
 */
package app.ui.actions;

import android.widget.Toast;

import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.R;
import com.pellania.changecolor.ui.fragments.MainFragment;

import app.util.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveCompletionAction extends Lambda<Unit> implements Function0<Unit> {
    public final int variant;
    public final MainFragment fragment;
    /**
     * Carried unchanged into the variant-0 instance and invoked only there, after the toast.
     */
    public final Function0 next;

    public SaveCompletionAction(MainFragment fragment, Function0 next,
            int i) {
        super(0);
        this.variant = i;
        this.fragment = fragment;
        this.next = next;
    }

    @Override
    public final Unit invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                runAction();
                break;
            default:
                runAction();
                break;
        }
        return unit;
    }

    public final void runAction() {
        switch (this.variant) {
            case 0:
                MainActivity mActivity = this.fragment.getMainActivity();
                String string = mActivity.getString(R.string.saved);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastHelper.showToast(56, mActivity, Toast.makeText(mActivity, string, 0), 48, 0);
                // Because this runs only from the save callback, next never runs before the
                // activity reports the save.
                this.next.invoke();
                break;
            default:
                this.fragment.getMainActivity().saveProjectWithCallback(
                        new SaveCompletionAction(this.fragment, this.next, 0));
                break;
        }
    }
}
