// Stand-in for androidx.core's ViewCompat.getWindowSystemUiVisibility.
package app.viewcompat;

import android.view.View;

public final class SystemUiFlags {
    private SystemUiFlags() {}

    public static int read(View view) {
        return view.getWindowSystemUiVisibility();
    }
}
