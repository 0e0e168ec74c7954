package app.ui.actions;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final ViewModelHolder this$0;

    public ContentChangeObserver(ViewModelHolder viewModelHolder, Handler handler) {
        super(handler);
        this.this$0 = viewModelHolder;
    }

    @Override
    public final void onChange(boolean z) {
        this.this$0.viewModel.loadImages();
    }
}
