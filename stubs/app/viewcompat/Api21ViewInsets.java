// Stand-in for androidx.core's ViewCompat.Api21Impl: insets requests and dispatch on the platform view.
package app.viewcompat;

import android.view.View;
import android.view.WindowInsets;

public final class Api21ViewInsets {
    private Api21ViewInsets() {}

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }

    public static WindowInsets dispatchApplyInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }
}
