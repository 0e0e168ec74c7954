// Stand-in for the FragmentManager class as the build tool left it (the fields are private in the library):
// E the queue of launched intent senders, c the fragment store, x the parent fragment, v the host.
// Its lifecycle callbacks dispatcher n is app.imaging.ImageResourceHolder, which cannot be named here until
// that file compiles.
package androidx.fragment.app;

import android.content.Context;

import java.util.ArrayDeque;

import app.fragments.FragmentRegistry;

public class p0_2 {
    public final ArrayDeque E = new ArrayDeque();
    public final FragmentRegistry c = new FragmentRegistry();
    public z_2 x;
    public Host v;

    /** The host of the manager's fragments; b is its context. */
    public static class Host {
        public Context b;
    }
}
