// Stand-in for androidx.core's WindowInsetsCompat as the build tool left it: top, left, right and bottom are
// the system window insets.
package app.viewcompat;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public final class InsetsCompat {
    public final WindowInsetsCompat insets;

    public InsetsCompat(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public static InsetsCompat wrap(WindowInsets insets, View view) {
        return new InsetsCompat(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }

    public int top() {
        return insets.getSystemWindowInsetTop();
    }

    public int left() {
        return insets.getSystemWindowInsetLeft();
    }

    public int right() {
        return insets.getSystemWindowInsetRight();
    }

    public int bottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public WindowInsets toWindowInsets() {
        return insets.toWindowInsets();
    }
}
