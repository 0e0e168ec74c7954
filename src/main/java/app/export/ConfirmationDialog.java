/*
 * Shows a confirmation dialog whose title, message, checkbox and two buttons are filled from
 * public text fields. onCreateView inflates the layout, looks up the five views in a fixed order
 * and keeps them in a binding, or throws naming the first missing view. onViewCreated routes both
 * button clicks through ClickListenerAdapter to one shared listener, and shows or hides each part
 * by whether its text is null. The text fields are read only in onViewCreated, so they must be set
 * before the view is created. The binding lives from onCreateView to onDestroyView, and dismissing
 * runs dismissAction.
 */
package app.export;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.internal.ads.Views;
import com.google.android.gms.internal.ads.FiveViewBinding;
import com.pellania.changecolor.R;

import androidx.appcompat.app.AppCompatDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog with an optional title, message, ok and cancel buttons and checkbox.
 * Parts whose text is not set are hidden.
 */
public final class ConfirmationDialog extends AppCompatDialogFragment {
    /**
     * Fixed at 0 by the static block; ClickListenerAdapter reads it in its kind 2 and 3 branches.
     */
    public static final int DEFAULT_ID;
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated asserts it is set.
     */
    public FiveViewBinding binding;
    public Function0 confirmAction;
    public Function0 cancelAction;
    public Function0 dismissAction;
    // texts
    public String titleText;
    /**
     * For each text field, null hides the matching view in onViewCreated; a value set after that
     * point is not applied.
     */
    public String messageText;
    public String checkboxText;
    public String okText;
    public String cancelText;
    // buttons click callback
    public Function1 clickCallback;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.diag_my_alert, container, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first one that is missing.
        int id = R.id.cancel;
        AppCompatButton cancel = (AppCompatButton) view.findViewById(R.id.cancel);
        if (cancel != null) {
            id = R.id.checkbox;
            CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
            if (checkbox != null) {
                id = R.id.message;
                TextView message = (TextView) view.findViewById(R.id.message);
                if (message != null) {
                    id = R.id.ok;
                    AppCompatButton ok = (AppCompatButton) view.findViewById(R.id.ok);
                    if (ok != null) {
                        id = R.id.title;
                        TextView title = (TextView) view.findViewById(R.id.title);
                        if (title != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding = new FiveViewBinding(root, cancel, checkbox, message, ok, title, 5);
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName gives the full package:type/name
        // form for the message.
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

        // A single listener serves both buttons; each ClickListenerAdapter hands it the view that
        // was clicked.
        androidx.fragment.app.DialogClickAction listener = new androidx.fragment.app.DialogClickAction(this, 5);

        FiveViewBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);

        ((AppCompatButton) currentBinding.f).setOnClickListener(new ClickListenerAdapter(2, listener));

        ((AppCompatButton) currentBinding.c).setOnClickListener(new ClickListenerAdapter(3, listener));

        // apply texts
        if (messageText == null) {
            ((TextView) currentBinding.b).setVisibility(View.GONE);
        } else {
            ((TextView) currentBinding.b).setVisibility(View.VISIBLE);
            ((TextView) currentBinding.b).setText(messageText);
        }
        if (titleText == null) {
            ((TextView) currentBinding.e).setVisibility(View.GONE);
        } else {
            ((TextView) currentBinding.e).setText(titleText);
        }

        // A set text replaces the layout's button text; a null one hides that button instead.
        if (okText != null) ((AppCompatButton) currentBinding.f).setText(okText);
        else Views.hide((AppCompatButton) currentBinding.f);
        if (cancelText != null) ((AppCompatButton) currentBinding.c).setText(cancelText);
        else Views.hide((AppCompatButton) currentBinding.c);
        // The checkbox gets its click listener only when it has text, so a hidden checkbox has
        // none.
        if (checkboxText != null) {
            ((CheckBox) currentBinding.d).setText(checkboxText);
            ((CheckBox) currentBinding.d).setOnClickListener(new com.applovin.impl.a.a.ScreenClickListener(this, 3));
        } else Views.hide((CheckBox) currentBinding.d);

        // Dialog window background
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and the check below
        // then throws, so this fragment must be displayed as a dialog.
        Window window = dialog != null ? dialog.getWindow() : null;
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(R.drawable.selector_diag_bg);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The superclass dismiss handling runs before dismissAction; a null action is skipped.
        super.onDismiss(dialog);
        if (dismissAction != null) {
            dismissAction.invoke();
        }
    }
}
