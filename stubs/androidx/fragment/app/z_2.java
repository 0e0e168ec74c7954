// Stand-in for the Fragment class as the build tool left it: A is onActivityResult, p
// getParentFragmentManager.
package androidx.fragment.app;

import android.content.Intent;

public class z_2 {
    public p0_2 parentManager;

    public void A(int requestCode, int resultCode, Intent data) {
    }

    public final p0_2 p() {
        if (parentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return parentManager;
    }
}
