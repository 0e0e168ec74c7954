/*
 * Relays copy results from ImageFiles.copyUrisToCache into the import view model's live data. A
 * non-empty path list stores its first path as currentPath and posts step 3; an empty one posts
 * step 2. Each count change is posted as progress.
 */
package app.ui.actions;

import java.util.List;

import app.ads.ImagePickListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImportPathsListener implements ImagePickListener {
    public final ImportViewModel viewModel;

    public ImportPathsListener(ImportViewModel importViewModel) {
        this.viewModel = importViewModel;
    }

    @Override // app.ads.ImagePickListener
    public final void onPathsSelected(List localPaths) {
        Intrinsics.checkNotNullParameter(localPaths, "localPaths");
        boolean hasPaths = !localPaths.isEmpty();
        ImportViewModel importViewModel = this.viewModel;
        if (hasPaths) {
            // currentPath is stored before step 3 is posted because the step-3 observer reads it
            // and throws if it is null.
            importViewModel.currentPath = (String) CollectionsKt.first(localPaths);
            importViewModel.stepLive.postValue(3);
            return;
        }
        importViewModel.stepLive.postValue(2);
    }

    @Override // app.ads.ImagePickListener
    public final void onCountChanged(int count) {
        this.viewModel.progressLive.postValue(count);
    }
}
