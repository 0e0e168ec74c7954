// Stand-in for fragment's FragmentStore (package-private in the library): the active fragments by who.
package app.fragments;

import androidx.fragment.app.z_2;

import java.util.HashMap;

public final class FragmentRegistry {
    public final HashMap<String, z_2> active = new HashMap<>();

    public z_2 findFragment(String who) {
        return active.get(who);
    }
}
