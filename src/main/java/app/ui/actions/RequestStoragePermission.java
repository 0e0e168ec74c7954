/*
 * Asks the main activity for permission to read images, on behalf of the picker fragment (variant
 * 0) or the main fragment (any other variant). The permission is READ_MEDIA_IMAGES on API 33 and
 * later, where it replaces READ_EXTERNAL_STORAGE for reading images, and READ_EXTERNAL_STORAGE
 * below that. The request code is passed through unchanged so the activity can match the result to
 * the request.
 */
package app.ui.actions;

import android.os.Build;

import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.ui.fragments.ImagePickerFragment;
import com.pellania.changecolor.ui.fragments.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestStoragePermission extends Lambda implements Function0 {
    public final int variant;
    public final int requestCode;
    /**
     * Must be an ImagePickerFragment for variant 0 and a MainFragment otherwise, or the cast in
     * requestPermission throws ClassCastException.
     */
    public final BaseFragment fragment;

    public RequestStoragePermission(BaseFragment fragment, int requestCode, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // Both cases make the same call; the variant only matters inside requestPermission, where
        // it picks the cast.
        switch (i) {
            case 0:
                requestPermission();
                break;
            default:
                requestPermission();
                break;
        }
        return unit;
    }

    public final void requestPermission() {
        int variant = this.variant;
        int requestCode = this.requestCode;
        String permission = "android.permission.READ_EXTERNAL_STORAGE";
        BaseFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                ImagePickerFragment imagePickerFragment = (ImagePickerFragment) fragment;
                MainActivity mActivity = imagePickerFragment.getMainActivity();
                if (Build.VERSION.SDK_INT >= 33) {
                    permission = "android.permission.READ_MEDIA_IMAGES";
                }
                mActivity.requestPermission(requestCode, permission);
                break;
            default:
                MainFragment mainFragment = (MainFragment) fragment;
                MainActivity mActivity2 = mainFragment.getMainActivity();
                if (Build.VERSION.SDK_INT >= 33) {
                    permission = "android.permission.READ_MEDIA_IMAGES";
                }
                mActivity2.requestPermission(requestCode, permission);
                break;
        }
    }
}
