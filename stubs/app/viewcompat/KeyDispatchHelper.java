// Stand-in for androidx.core's ViewCompat as the build tool left it: viewMap is its static map of view
// property animators (private in the library), animate its animate(View).
package app.viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class KeyDispatchHelper {
    private KeyDispatchHelper() {}

    public static WeakHashMap viewMap = new WeakHashMap();

    public static ViewPropertyAnimatorCompat animate(View view) {
        return ViewCompat.animate(view);
    }
}
