/*
 * Handles the image picker fragment's two activity results, chosen by variant. Variant 0 receives
 * a picked Uri; any other variant receives a Boolean telling whether a photo was taken. Either way
 * the handler builds a one-entry URI list and sets the import step to 1. It then launches
 * ImportPathsCoroutine on the IO dispatcher in the import view model's scope to copy that list.
 */
package app.ui.actions;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.ads.Coroutines;
import com.pellania.changecolor.ui.fragments.ImagePickerFragment;

import java.util.ArrayList;

import app.ads.ImageFiles;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class PickerResultHandler<O> implements ActivityResultCallback<O> {
    public final int variant;
    public final ImagePickerFragment fragment;

    public PickerResultHandler(ImagePickerFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(O obj) {
        int i = this.variant;
        ImagePickerFragment imagePickerFragment = this.fragment;
        switch (i) {
            case 0:
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(imagePickerFragment, "this$0");
                // A null result leaves the step and the view model untouched.
                if (uri != null) {
                    ArrayList uris = new ArrayList(1);
                    uris.add(uri);
                    ImportViewModel importViewModel = imagePickerFragment.viewModel;
                    Intrinsics.checkNotNull(importViewModel);
                    // setValue is used because activity results arrive on the main thread; step 1
                    // makes the step observer dim the layout and show the wait indicator before
                    // copying starts.
                    importViewModel.stepLive.setValue(1);
                    Coroutines.launch(ViewModelKt.getViewModelScope(importViewModel), Dispatchers.getIO(), new ImportPathsCoroutine(importViewModel, uris, null), 2);
                }
                break;
            default:
                Boolean taken = (Boolean) obj;
                Intrinsics.checkNotNullParameter(imagePickerFragment, "this$0");
                // A photo is imported only when the result is true and a pending photo path was
                // recorded; the fragment turns that path into a Uri.
                if (taken.booleanValue()) {
                    String photoPath = ImageFiles.pendingPhotoPath;
                    if (photoPath != null) {
                        Uri photoUri = imagePickerFragment.getUriForPath(photoPath);
                        ArrayList photoUris = new ArrayList(1);
                        photoUris.add(photoUri);
                        ImportViewModel importViewModel2 = imagePickerFragment.viewModel;
                        Intrinsics.checkNotNull(importViewModel2);
                        importViewModel2.stepLive.setValue(1);
                        Coroutines.launch(ViewModelKt.getViewModelScope(importViewModel2), Dispatchers.getIO(), new ImportPathsCoroutine(importViewModel2, photoUris, null), 2);
                    }
                }
                break;
        }
    }
}
