// Stand-in for the FragmentManager class as the build tool left it (the fields are private in the library):
// E the queue of launched intent senders, c the fragment store, x the parent fragment, v the host,
// n its lifecycle callbacks dispatcher (app.imaging.ImageResourceHolder).
package androidx.fragment.app;

import android.content.Context;

import java.util.ArrayDeque;

import app.fragments.FragmentRegistry;

public class p0_2 {
    public final ArrayDeque E = new ArrayDeque();
    public final FragmentRegistry c = new FragmentRegistry();
    public z_2 x;
    public Host v;
    public app.imaging.ImageResourceHolder n;

    /** The host of the manager's fragments; b is its context. */
    public static class Host {
        public Context b;
    }
}
