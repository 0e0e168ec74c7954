// Stand-in for DefaultSpecialEffectsController.TransitionInfo as the build tool left it; b is
// completeSpecialEffect.
package androidx.fragment.app;

public class i_2 {
    public boolean complete;

    public void b() {
        complete = true;
    }
}
