// Stand-in for a library's holder of a Handler on the main looper.
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private MainThread() {}

    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
