// Stand-in for SpecialEffectsController.Operation, under the name the build tool gave it.
package androidx.fragment.app;

public class j1_2 {
}
