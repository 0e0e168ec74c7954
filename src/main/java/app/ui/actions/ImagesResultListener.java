package app.ui.actions;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.init.ImagesFragmentBinding;
import com.pellania.changecolor.MyLinearLayoutManager;
import com.pellania.changecolor.ui.fragments.MyImagesFragment;
import runtime.KotlinUtils;

public final class ImagesResultListener implements ActivityResultCallback, PopupMenu.OnDismissListener {
    public final MyImagesFragment fragment;

    public ImagesResultListener(MyImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object output) {
        androidx.activity.result.b_2 result = (androidx.activity.result.b_2) output;
        int initialIndex = MyImagesFragment.INITIAL_INDEX;
        MyImagesFragment imagesFragment = this.fragment;
        KotlinUtils.checkNotNullParameter(imagesFragment, "this$0");
        if (result.a == -1) {
            MediaViewModel viewModel = imagesFragment.viewModel;
            if (viewModel == null) {
                KotlinUtils.throwUninitializedProperty("vm");
                throw null;
            }

            if (viewModel.selectedIndex == 1) {
                KotlinUtils.checkNotNull(null);
                if (imagesFragment.viewModel == null) {
                    KotlinUtils.throwUninitializedProperty("vm");
                    throw null;
                }

                KotlinUtils.checkNotNull(null);
                imagesFragment.performImageAction(null, null);
            }
        }

    }

    @Override
    public final void onDismiss(PopupMenu menu) {
        MyImagesFragment imagesFragment = this.fragment;
        KotlinUtils.checkNotNullParameter(imagesFragment, "this$0");
        ImagesFragmentBinding binding = imagesFragment.binding;
        KotlinUtils.checkNotNull(binding);
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        if (recyclerView != null) {
            MyLinearLayoutManager layoutManager = (MyLinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollEnabled = true;
            }
        }

    }
}
