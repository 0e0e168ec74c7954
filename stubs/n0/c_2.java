package n0;

import androidx.activity.result.ActivityResultCallback;

/**
 * Stand-in for a result callback that the build tool merged into this package (kind 8 serves
 * app.ads.ImagePickerHolder, which is never created). Declared so that the holder compiles.
 */
public final class c_2 implements ActivityResultCallback<Object> {
    public final Object owner;
    public final int kind;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
