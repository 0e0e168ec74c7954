/*
 * Asks for a project name in a dialog with a text field and ok and cancel buttons. onCreateView
 * builds the binding from four looked-up views, or throws naming the first missing one.
 * onViewCreated wires both buttons through ClickListenerAdapter kinds 4 and 5 to onButtonClicked,
 * fills the field from initialName and moves focus to the field's container. On ok the typed text
 * goes to submitCallback, and either button closes the dialog.
 */
package app.export;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pellania.changecolor.R;

import androidx.appcompat.app.AppCompatDialogFragment;

import bindings.DialogBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import watchers.TextChangedListener;

public final class ProjectNameDialog extends AppCompatDialogFragment {
    /**
     * Fixed at 0; ClickListenerAdapter reads it in its kind 4 and 5 branches.
     */
    public static final int DEFAULT_ID;
    public DialogBinding binding;
    /**
     * Read once in onViewCreated, so set it before the view is created.
     */
    public String initialName;
    public Function1 submitCallback;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.diag_project_name, container, false);
        // id tracks the lookup in progress so the exception names the first missing view.
        int id = R.id.cancel;
        ImageButton cancel = (ImageButton) view.findViewById(R.id.cancel);
        if (cancel != null) {
            id = R.id.file_name;
            EditText fileName = (EditText) view.findViewById(R.id.file_name);
            if (fileName != null) {
                id = R.id.file_name_cont;
                LinearLayout fileNameCont = (LinearLayout) view.findViewById(R.id.file_name_cont);
                if (fileNameCont != null) {
                    id = R.id.ok;
                    ImageButton ok = (ImageButton) view.findViewById(R.id.ok);
                    if (ok != null) {
                        binding = new DialogBinding((LinearLayout) view, cancel, fileName, fileNameCont, ok, 8);
                        LinearLayout root = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        kotlin.jvm.functions.Function1 listener = v -> onButtonClicked((View) v);

        DialogBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);

        ((ImageButton) currentBinding.fourthView).setOnClickListener(new ClickListenerAdapter(4, listener));

        ((ImageButton) currentBinding.firstView).setOnClickListener(new ClickListenerAdapter(5, listener));

        ((EditText) currentBinding.secondView).addTextChangedListener(new TextChangedListener(this, 2));

        ((EditText) currentBinding.secondView).setText(initialName);

        ((LinearLayout) currentBinding.thirdView).requestFocus();

        // Dialog window background
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        // Throws when the fragment has no dialog window, for example when it is not shown as a
        // dialog.
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(R.drawable.selector_diag_bg);
    }

    // ok hands the typed name to submitCallback; both buttons close the dialog
    private Object onButtonClicked(View v) {
        // The text is read at click time; cancel, a destroyed binding or a null callback submit
        // nothing.
        if (v.getId() == R.id.ok && binding != null && submitCallback != null) {
            submitCallback.invoke(((EditText) binding.secondView).getText().toString());
        }
        // Runs for both buttons and only after the callback has returned.
        dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
