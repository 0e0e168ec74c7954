/*
 * Handles two fragment callbacks. When a launched request returns RESULT_OK and the view model
 * marks the pending request as 1, it repeats renameImage with the name and image stored on the
 * fragment. When a popup menu is dismissed, it turns scrolling back on in the list's layout
 * manager.
 */
package app.ui.actions;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.init.ImagesFragmentBinding;
import com.pellania.changecolor.MyLinearLayoutManager;
import com.pellania.changecolor.ui.fragments.MyImagesFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ImagesResultListener implements ActivityResultCallback, PopupMenu.OnDismissListener {
    public final MyImagesFragment fragment;

    public ImagesResultListener(MyImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object output) {
        ActivityResult result = (ActivityResult) output;
        MyImagesFragment imagesFragment = this.fragment;
        // The fragment comes from the constructor, so this check only fails if the listener was
        // built with null.
        Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
        // Cancelled or failed results do nothing: pendingName and selectedImage stay on the
        // fragment, and pendingRequest is unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            MediaViewModel viewModel = imagesFragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vm");
                throw null;
            }

            // A pendingRequest of 2, set by mode 0 of ImagesIntentAction, falls through here
            // without any action.
            if (viewModel.pendingRequest == 1) {
                // The rename that the media store let through: its name and image are kept
                Intrinsics.checkNotNull(imagesFragment.pendingName);
                if (imagesFragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }

                // A null name or image throws instead of renaming, so both must have been stored
                // before the request was launched.
                Intrinsics.checkNotNull(imagesFragment.selectedImage);
                imagesFragment.renameImage(imagesFragment.pendingName, imagesFragment.selectedImage);
            }
        }

    }

    @Override
    public final void onDismiss(PopupMenu menu) {
        MyImagesFragment imagesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
        ImagesFragmentBinding binding = imagesFragment.binding;
        // The binding must still exist when the menu closes; after the view is gone, this throws.
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        if (recyclerView != null) {
            // A null layout manager just skips the reset. A manager of another type would fail at
            // this cast.
            MyLinearLayoutManager layoutManager = (MyLinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Dismissing the menu is the only place in this code where scrolling is set back
                // to true.
                layoutManager.scrollEnabled = true;
            }
        }

    }
}
