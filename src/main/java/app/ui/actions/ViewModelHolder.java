/*
 * Holds a single MediaViewModel reference, fixed at construction.
 */
package app.ui.actions;

public final class ViewModelHolder {
    public final MediaViewModel viewModel;

    public ViewModelHolder(MediaViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
