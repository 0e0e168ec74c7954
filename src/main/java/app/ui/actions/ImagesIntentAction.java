/*
 * A one-argument callback whose mode decides what the argument is. Modes 0 and 1 take an
 * IntentSender. They wrap it in an IntentSenderRequest, record in the view model which request is
 * pending, and launch it through the fragment's launcher. Any other mode takes a String as the new
 * name for the image at the fragment's position. It stores both the name and the image on the
 * fragment, then calls renameImage. Because pendingName, selectedImage and pendingRequest are
 * kept, ImagesResultListener can repeat the rename once the launched request comes back.
 */
package app.ui.actions;

import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import app.ads.GalleryImage;
import com.pellania.changecolor.ui.fragments.MyImagesFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImagesIntentAction extends Lambda implements Function1 {
    public final int mode;
    public final MyImagesFragment fragment;

    public ImagesIntentAction(MyImagesFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void launchPermissionRequest(IntentSender intentSender) {
        switch (mode) {
            case 0:
                // A null sender fails here, before any request is built or any state is changed.
                Intrinsics.checkNotNull(intentSender);
                IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                if (this.fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                } else {
                    // Mode 0 tags the pending request as 2. ImagesResultListener only acts on 1,
                    // so a granted mode-0 request starts no rename there.
                    this.fragment.viewModel.pendingRequest = 2;
                    ActivityResultLauncher launcher = this.fragment.launcher;
                    // The launcher is also late-initialized; "permissionAR" is only the property
                    // name used in the thrown message.
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("permissionAR");
                        throw null;
                    }

                    launcher.launch(request);
                }
                break;
            default:
                Intrinsics.checkNotNull(intentSender);
                IntentSenderRequest request2 = new IntentSenderRequest.Builder(intentSender).build();
                if (this.fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                } else {
                    // Mode 1 tags the request as 1. When the result is RESULT_OK,
                    // ImagesResultListener reads this tag and renames again using the stored
                    // pendingName and selectedImage.
                    this.fragment.viewModel.pendingRequest = 1;
                    ActivityResultLauncher launcher = this.fragment.launcher;
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("permissionAR");
                        throw null;
                    }

                    launcher.launch(request2);
                }
        }

    }

    @Override
    public final Object invoke(Object it) {
        Unit result;
        switch (this.mode) {
            case 0:
                this.launchPermissionRequest((IntentSender) it);
                result = Unit.INSTANCE;
                break;
            case 1:
                this.launchPermissionRequest((IntentSender) it);
                result = Unit.INSTANCE;
                break;
            default:
                // Modes other than 0 and 1 expect a String, and a null name throws here. A
                // non-String argument fails at the cast instead.
                Intrinsics.checkNotNullParameter((String) it, "it");
                this.fragment.pendingName = (String) it;
                ImagesAdapter adapter = this.fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    // The image is kept on the fragment rather than only passed along, so the
                    // retry after the launched request can rename the same image.
                    this.fragment.selectedImage = adapter.getItem(this.fragment.position);
                    String pendingName = this.fragment.pendingName;
                    Intrinsics.checkNotNull(pendingName);

                    GalleryImage image = this.fragment.selectedImage;
                    Intrinsics.checkNotNull(image);

                    this.fragment.renameImage(pendingName, image);
                    result = Unit.INSTANCE;
                }
        }

        return result;
    }
}
