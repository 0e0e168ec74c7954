// Stand-in for a safe parcelable of an outside library (guess: measurement initialization parameters); fields
// in the order its creator passes them.
package app.settings;

import android.os.Bundle;

public class Settings {
    public final long value1;
    public final long value2;
    public final boolean enabled;
    public final String text1;
    public final String text2;
    public final String text3;
    public final Bundle extras;
    public final String text4;

    public Settings(long value1, long value2, boolean enabled, String text1, String text2, String text3, Bundle extras, String text4) {
        this.value1 = value1;
        this.value2 = value2;
        this.enabled = enabled;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.extras = extras;
        this.text4 = text4;
    }
}
