package bindings;

import android.view.View;
import android.widget.LinearLayout;

// Binding of the two small dialogs diag_project_name and diag_rename_item: the root and the
// four views in the order of their ids (cancel, file_name, file_name_cont, ok; or cancel,
// rename, title_input, title_input_cont). kind tells which layout it holds.
public final class DialogBinding {
    public final LinearLayout rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final int kind;

    public DialogBinding(LinearLayout rootView, View firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
