package app.ui.actions;

import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import app.ads.GalleryImage;
import com.pellania.changecolor.ui.fragments.MyImagesFragment;
import core.UnitResult;
import functions.OnColorTappedListener;
import runtime.KotlinUtils;
import runtime.LambdaBase;

public final class ImagesIntentAction extends LambdaBase implements OnColorTappedListener {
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
                KotlinUtils.checkNotNull(intentSender);
                IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
                if (this.fragment.viewModel == null) {
                    KotlinUtils.throwUninitializedProperty("vm");
                    throw null;
                } else {
                    this.fragment.viewModel.selectedIndex = 2;
                    ActivityResultLauncher launcher = this.fragment.launcher;
                    if (launcher == null) {
                        KotlinUtils.throwUninitializedProperty("permissionAR");
                        throw null;
                    }

                    launcher.launch(request);
                }
                break;
            default:
                KotlinUtils.checkNotNull(intentSender);
                IntentSenderRequest request2 = new IntentSenderRequest(intentSender, null, 0, 0);
                if (this.fragment.viewModel == null) {
                    KotlinUtils.throwUninitializedProperty("vm");
                    throw null;
                } else {
                    this.fragment.viewModel.selectedIndex = 1;
                    ActivityResultLauncher launcher = this.fragment.launcher;
                    if (launcher == null) {
                        KotlinUtils.throwUninitializedProperty("permissionAR");
                        throw null;
                    }

                    launcher.launch(request2);
                }
        }

    }

    @Override
    public final Object invoke(Object it) {
        UnitResult result;
        switch (this.mode) {
            case 0:
                this.launchPermissionRequest((IntentSender) it);
                result = UnitResult.INSTANCE;
                break;
            case 1:
                this.launchPermissionRequest((IntentSender) it);
                result = UnitResult.INSTANCE;
                break;
            default:
                KotlinUtils.checkNotNullParameter((String) it, "it");
                this.fragment.pendingName = (String) it;
                ImagesAdapter adapter = this.fragment.adapter;
                if (adapter == null) {
                    KotlinUtils.throwUninitializedProperty("adapter");
                    throw null;
                } else {
                    this.fragment.selectedImage = adapter.getItem(this.fragment.position);
                    String pendingName = this.fragment.pendingName;
                    KotlinUtils.checkNotNull(pendingName);

                    GalleryImage image = this.fragment.selectedImage;
                    KotlinUtils.checkNotNull(image);

                    this.fragment.performImageAction(pendingName, image);
                    result = UnitResult.INSTANCE;
                }
        }

        return result;
    }
}
