package app.ui.actions;

import android.view.View;

// Listener of the My projects rows: the options menu of a row, and a row's checkbox
public interface ProjectRowListener {
    void showMenu(int position, View view);

    void checkboxClicked(int position, int selectedCount, boolean selected);
}
