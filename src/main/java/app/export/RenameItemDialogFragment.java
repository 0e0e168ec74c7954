/*
 * Dialog for renaming an item: a text field prefilled with initialTitle, plus cancel and rename
 * buttons. onCreateView builds the binding from four looked-up views, or throws naming the first
 * missing one. onViewCreated fills the field, attaches one shared click listener to both buttons,
 * moves focus to the field's container and sets the window background.
 */
package app.export;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pellania.changecolor.R;

import androidx.appcompat.app.AppCompatDialogFragment;

import bindings.DialogBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RenameItemDialogFragment extends AppCompatDialogFragment {
    public static final int DEFAULT_ID;
    public DialogBinding binding;
    /**
     * Defaults to an empty string and is read only in onViewCreated, so set it before the view is
     * created.
     */
    public String initialTitle = "";
    public Function1 renameCallback;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.diag_rename_item, container, false);
        // id tracks the lookup in progress so the exception below names the first missing view.
        int id = R.id.cancel;
        Button cancel = (Button) view.findViewById(R.id.cancel);
        if (cancel != null) {
            id = R.id.rename;
            Button rename = (Button) view.findViewById(R.id.rename);
            if (rename != null) {
                id = R.id.title_input;
                EditText titleInput = (EditText) view.findViewById(R.id.title_input);
                if (titleInput != null) {
                    id = R.id.title_input_cont;
                    LinearLayout titleInputCont = (LinearLayout) view.findViewById(R.id.title_input_cont);
                    if (titleInputCont != null) {
                        binding = new DialogBinding((LinearLayout) view, cancel, rename, titleInput, titleInputCont, 9);
                        LinearLayout root = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // getResourceName gives the package:type/name form, so the message identifies the missing
        // view.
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

        // Show previous title
        DialogBinding dialogBinding = binding;
        // Throws if onCreateView did not leave a binding behind.
        Intrinsics.checkNotNull(dialogBinding);
        ((EditText) dialogBinding.thirdView).setText(initialTitle);

        // One listener instance handles both buttons.
        final View.OnClickListener listener = new com.applovin.impl.a.a.ScreenClickListener(this, 4);

        // These lookups cannot return null: onCreateView already threw if either button were
        // missing.
        view.findViewById(R.id.cancel).setOnClickListener(listener);
        view.findViewById(R.id.rename).setOnClickListener(listener);

        // Focus the container rather than the text input
        view.findViewById(R.id.title_input_cont).requestFocus();

        // Dialog window background
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        // getDialog is null when the fragment is not shown as a dialog, and this check then
        // throws.
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(R.drawable.selector_diag_bg);
    }
}
