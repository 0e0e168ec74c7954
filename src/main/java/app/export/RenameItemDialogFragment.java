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

import app.core.BaseDialogFragment;

import bindings.DialogBinding;

import callbacks.OnColorTappedListener;

import checks.KotlinUtils;

import viewlookup.ViewLookup;

public final class RenameItemDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_ID;
    public DialogBinding binding;
    public String initialTitle = "";
    public OnColorTappedListener renameCallback;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        KotlinUtils.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.diag_rename_item, container, false);
        // id follows each lookup, so the exception names the first view missing from the layout.
        int id = R.id.cancel;
        Button cancel = (Button) ViewLookup.findChildViewById(R.id.cancel, view);
        if (cancel != null) {
            id = R.id.rename;
            Button rename = (Button) ViewLookup.findChildViewById(R.id.rename, view);
            if (rename != null) {
                id = R.id.title_input;
                EditText titleInput = (EditText) ViewLookup.findChildViewById(R.id.title_input, view);
                if (titleInput != null) {
                    id = R.id.title_input_cont;
                    LinearLayout titleInputCont = (LinearLayout) ViewLookup.findChildViewById(R.id.title_input_cont, view);
                    if (titleInputCont != null) {
                        // The binding keeps cancel, rename, titleInput and titleInputCont in that
                        // order, so thirdView is the EditText.
                        binding = new DialogBinding((LinearLayout) view, cancel, rename, titleInput, titleInputCont, 9);
                        LinearLayout root = binding.getRoot();
                        KotlinUtils.checkNotNullExpressionValue(root, "getRoot(...)");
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
        // Drops the views so they do not outlive the fragment's view lifecycle.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinUtils.checkNotNullParameter(view, "view");

        // Show previous title
        DialogBinding dialogBinding = binding;
        // Requires onCreateView to have set the binding.
        KotlinUtils.checkNotNull(dialogBinding);
        ((EditText) dialogBinding.thirdView).setText(initialTitle);

        // One listener serves both buttons and has to tell them apart by the clicked view.
        final View.OnClickListener listener = new com.applovin.impl.a.a.c_2(this, 4);

        // These ids are the same views the binding holds.
        view.findViewById(R.id.cancel).setOnClickListener(listener);
        view.findViewById(R.id.rename).setOnClickListener(listener);

        // Focus the container rather than the text input
        view.findViewById(R.id.title_input_cont).requestFocus();

        // Dialog window background
        Dialog dialog = this.dialog;
        Window window = dialog != null ? dialog.getWindow() : null;
        // The window exists only after the dialog has been created.
        KotlinUtils.checkNotNull(window);
        window.setBackgroundDrawableResource(R.drawable.selector_diag_bg);
    }
}
