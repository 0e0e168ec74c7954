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
    public final int $requestCode;
    public final BaseFragment this$0;

    public RequestStoragePermission(BaseFragment baseFragment, int i, int i2) {
        super(0);
        this.variant = i2;
        this.this$0 = baseFragment;
        this.$requestCode = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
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
        int i2 = this.variant;
        int i3 = this.$requestCode;
        String str = "android.permission.READ_EXTERNAL_STORAGE";
        BaseFragment obj = this.this$0;
        switch (i2) {
            case 0:
                ImagePickerFragment imagePickerFragment = (ImagePickerFragment) obj;
                MainActivity mActivity = imagePickerFragment.getMainActivity();
                if (Build.VERSION.SDK_INT >= 33) {
                    str = "android.permission.READ_MEDIA_IMAGES";
                }
                mActivity.requestPermission(i3, str);
                break;
            default:
                MainFragment mainFragment = (MainFragment) obj;
                MainActivity mActivity2 = mainFragment.getMainActivity();
                if (Build.VERSION.SDK_INT >= 33) {
                    str = "android.permission.READ_MEDIA_IMAGES";
                }
                mActivity2.requestPermission(i3, str);
                break;
        }
    }
}
