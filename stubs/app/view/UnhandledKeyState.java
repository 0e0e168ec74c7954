package app.view;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/** Stand-in for AndroidX Core's ViewCompat.UnhandledKeyEventManager (package-private there). */
public final class UnhandledKeyState {
    /**
     * Fields only; the manager's dispatch methods are absent.
     */
    public static final ArrayList registeredViews = new ArrayList();
    public WeakHashMap trackedViews;
    public SparseArray capturedKeys;
    public WeakReference lastEvent;
}
