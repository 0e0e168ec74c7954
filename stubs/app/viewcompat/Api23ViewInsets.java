// Stand-in for androidx.core's ViewCompat.Api23Impl.getRootWindowInsets.
package app.viewcompat;

import android.view.View;
import android.view.WindowInsets;

public final class Api23ViewInsets {
    private Api23ViewInsets() {}

    public static InsetsCompat getRootInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : InsetsCompat.wrap(insets, view);
    }
}
