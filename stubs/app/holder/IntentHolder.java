// Stand-in for play-services-base's sign-in parcelable with a version, a code and an intent.
package app.holder;

import android.content.Intent;

public class IntentHolder {
    public final int version;
    public final int code;
    public final Intent intent;

    public IntentHolder(int version, int code, Intent intent) {
        this.version = version;
        this.code = code;
        this.intent = intent;
    }
}
