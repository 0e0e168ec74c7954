package app.ui.actions;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.ui.fragments.ImagePickerFragment;

import java.util.ArrayList;

import app.ads.ImageFiles;
import app.runtime.KotlinUtils;
import app.viewmodel.ViewModelScopes;

public final class PickerResultHandler implements ActivityResultCallback {
    public final int variant;
    public final ImagePickerFragment fragment;

    public PickerResultHandler(ImagePickerFragment imagePickerFragment, int i) {
        this.variant = i;
        this.fragment = imagePickerFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.variant;
        ImagePickerFragment imagePickerFragment = this.fragment;
        switch (i) {
            case 0:
                Uri uri = (Uri) obj;
                int i2 = ImagePickerFragment.DEFAULT_REQUEST_CODE;
                KotlinUtils.requireNonNullParam(imagePickerFragment, "this$0");
                if (uri != null) {
                    ArrayList arrayList = new ArrayList(1);
                    arrayList.add(uri);
                    ImportViewModel importViewModel = imagePickerFragment.viewModel;
                    KotlinUtils.requireNotNull(importViewModel);
                    is0.B(ViewModelScopes.viewModelScope(importViewModel), null, new ImportUrisCoroutine(importViewModel, arrayList, null), 3);
                }
                break;
            default:
                Boolean bool = (Boolean) obj;
                int i3 = ImagePickerFragment.DEFAULT_REQUEST_CODE;
                KotlinUtils.requireNonNullParam(imagePickerFragment, "this$0");
                if (bool.booleanValue()) {
                    String photoPath = ImageFiles.cameraPhotoPath;
                    if (photoPath != null) {
                        Uri uri2 = imagePickerFragment.getUriForPath(photoPath);
                        ArrayList arrayList2 = new ArrayList(1);
                        arrayList2.add(uri2);
                        ImportViewModel importViewModel2 = imagePickerFragment.viewModel;
                        KotlinUtils.requireNotNull(importViewModel2);
                        is0.B(ViewModelScopes.viewModelScope(importViewModel2), null, new ImportUrisCoroutine(importViewModel2, arrayList2, null), 3);
                    }
                }
                break;
        }
    }
}
