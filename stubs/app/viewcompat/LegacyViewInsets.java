// Stand-in for androidx.core's ViewCompat root insets before API 23, which the platform does not give.
package app.viewcompat;

import android.view.View;

public final class LegacyViewInsets {
    private LegacyViewInsets() {}

    public static InsetsCompat getRootInsets(View view) {
        return null;
    }
}
