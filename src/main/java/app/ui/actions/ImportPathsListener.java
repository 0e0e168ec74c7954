package app.ui.actions;

import java.util.List;

import app.ads.ImagePickListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImportPathsListener implements ImagePickListener {
    public final ImportViewModel this$0;

    public ImportPathsListener(ImportViewModel importViewModel) {
        this.this$0 = importViewModel;
    }

    @Override // app.ads.ImagePickListener
    public final void onPathsSelected(List localPaths) {
        Intrinsics.checkNotNullParameter(localPaths, "localPaths");
        boolean z = !localPaths.isEmpty();
        ImportViewModel importViewModel = this.this$0;
        if (z) {
            importViewModel.currentPath = (String) CollectionsKt.first(localPaths);
            importViewModel.stepLive.postValue(3);
            return;
        }
        importViewModel.stepLive.postValue(2);
    }

    @Override // app.ads.ImagePickListener
    public final void onCountChanged(int i) {
        this.this$0.progressLive.postValue(i);
    }
}
