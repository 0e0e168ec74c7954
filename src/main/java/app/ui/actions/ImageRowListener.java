package app.ui.actions;

import android.view.View;

// Listener of the My images rows: opens the options menu of a row
public interface ImageRowListener {
    void showOptionsMenu(int position, View view);
}
