/*
 * Reloads the gallery images whenever the watched media content changes: each onChange, delivered
 * on the given handler, calls loadImages on the held view model.
 */
package app.ui.actions;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final ViewModelHolder holder;

    public ContentChangeObserver(ViewModelHolder viewModelHolder, Handler handler) {
        super(handler);
        this.holder = viewModelHolder;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.holder.viewModel.loadImages();
    }
}
