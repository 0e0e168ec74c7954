package app.ui.actions;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.ui.fragments.ImagePickerFragment;

import java.util.ArrayList;

import app.ads.ImageFiles;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class PickerResultHandler<O> implements ActivityResultCallback<O> {
    public final int variant;
    public final ImagePickerFragment fragment;

    public PickerResultHandler(ImagePickerFragment imagePickerFragment, int i) {
        this.variant = i;
        this.fragment = imagePickerFragment;
    }

    @Override
    public final void onActivityResult(O obj) {
        int i = this.variant;
        ImagePickerFragment imagePickerFragment = this.fragment;
        switch (i) {
            case 0:
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(imagePickerFragment, "this$0");
                if (uri != null) {
                    ArrayList arrayList = new ArrayList(1);
                    arrayList.add(uri);
                    ImportViewModel importViewModel = imagePickerFragment.viewModel;
                    Intrinsics.checkNotNull(importViewModel);
                    importViewModel.stepLive.setValue(1);
                    is0.B(ViewModelKt.getViewModelScope(importViewModel), Dispatchers.getIO(), new ImportPathsCoroutine(importViewModel, arrayList, null), 2);
                }
                break;
            default:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(imagePickerFragment, "this$0");
                if (bool.booleanValue()) {
                    String photoPath = ImageFiles.pendingPhotoPath;
                    if (photoPath != null) {
                        Uri uri2 = imagePickerFragment.getUriForPath(photoPath);
                        ArrayList arrayList2 = new ArrayList(1);
                        arrayList2.add(uri2);
                        ImportViewModel importViewModel2 = imagePickerFragment.viewModel;
                        Intrinsics.checkNotNull(importViewModel2);
                        importViewModel2.stepLive.setValue(1);
                        is0.B(ViewModelKt.getViewModelScope(importViewModel2), Dispatchers.getIO(), new ImportPathsCoroutine(importViewModel2, arrayList2, null), 2);
                    }
                }
                break;
        }
    }
}
