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

import app.core.BaseDialogFragment;

import bindings.DialogBinding;

import callbacks.OnColorTappedListener;

import checks.KotlinUtils;

import listeners.TextChangedListener;

import viewlookup.ViewLookup;

public final class ProjectNameDialog extends BaseDialogFragment {
    public static final int DEFAULT_ID;
    public DialogBinding binding;
    public String initialName;
    public OnColorTappedListener submitCallback;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        KotlinUtils.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.diag_project_name, container, false);
        // id follows each lookup, so the exception names the first view missing from the layout.
        int id = R.id.cancel;
        ImageButton cancel = (ImageButton) ViewLookup.findChildViewById(R.id.cancel, view);
        if (cancel != null) {
            id = R.id.file_name;
            EditText fileName = (EditText) ViewLookup.findChildViewById(R.id.file_name, view);
            if (fileName != null) {
                id = R.id.file_name_cont;
                LinearLayout fileNameCont = (LinearLayout) ViewLookup.findChildViewById(R.id.file_name_cont, view);
                if (fileNameCont != null) {
                    id = R.id.ok;
                    ImageButton ok = (ImageButton) ViewLookup.findChildViewById(R.id.ok, view);
                    if (ok != null) {
                        // The binding keeps cancel, fileName, fileNameCont and ok in that order.
                        // onViewCreated relies on that order through firstView to fourthView.
                        binding = new DialogBinding((LinearLayout) view, cancel, fileName, fileNameCont, ok, 8);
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

        // One listener serves both ok (kind 4) and cancel (kind 5).
        androidx.fragment.app.j_2 listener = new androidx.fragment.app.j_2(this, 6);

        DialogBinding currentBinding = binding;
        // Requires onCreateView to have set the binding.
        KotlinUtils.checkNotNull(currentBinding);

        ((ImageButton) currentBinding.fourthView).setOnClickListener(new ClickListenerAdapter(4, listener));

        ((ImageButton) currentBinding.firstView).setOnClickListener(new ClickListenerAdapter(5, listener));

        ((EditText) currentBinding.secondView).addTextChangedListener(new TextChangedListener(this, 2));

        ((EditText) currentBinding.secondView).setText(initialName);

        ((LinearLayout) currentBinding.thirdView).requestFocus();

        // Dialog window background
        Dialog dialog = this.dialog;
        Window window = dialog != null ? dialog.getWindow() : null;
        // The window exists only after the dialog has been created.
        KotlinUtils.checkNotNull(window);
        window.setBackgroundDrawableResource(R.drawable.selector_diag_bg);
    }
}
