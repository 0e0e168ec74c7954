package androidx.fragment.app;

import android.view.View;

import app.export.ConfirmationDialog;

import com.pellania.changecolor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the app's click lambdas of its dialogs that the build tool merged into a class of
 * the fragment library's package: given the clicked view, by kind.
 * <ul>
 * <li>kind 5, ConfirmationDialog: ok runs confirmAction, cancel runs cancelAction; then the dialog
 * closes.</li>
 * </ul>
 */
public final class DialogClickAction implements Function1<Object, Unit> {
    public final Object owner;
    public final int kind;

    public DialogClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object view) {
        ConfirmationDialog dialog = (ConfirmationDialog) owner;
        Function0 action = ((View) view).getId() == R.id.ok ? dialog.confirmAction : dialog.cancelAction;
        if (action != null) {
            action.invoke();
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
