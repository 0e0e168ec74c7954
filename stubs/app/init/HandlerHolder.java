package app.init;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for a library holder of the main-thread Handler. */
public final class HandlerHolder {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
