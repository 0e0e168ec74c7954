package app.ui.actions;

public final class SpacedItemDecoration extends androidx.recyclerview.widget.u_2 {

    public final int spacing;

    public SpacedItemDecoration(int i) {
        this.spacing = i;
    }
}
