package c;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Stand-in for the AndroidX activity-result contracts that the build tool merged into one class,
 * the kind choosing the contract. Its only user, app.ads.ImagePickerHolder, is never created, and
 * which contract kind 1 was is not known: it is declared so that the holder compiles.
 */
public final class a_2 extends ActivityResultContract<Object, Object> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        throw new UnsupportedOperationException("activity-result contract kind " + kind);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return intent;
    }
}
