// Stand-in for Material's com.google.android.material.textfield.TextInputLayout as the build tool left it:
// T0 is its private collapsing hint text helper, whose i(float) is setExpansionFraction.
package app.bottomsheet;

public class TextInputLayout {
    public final CollapsingTextHelper T0 = new CollapsingTextHelper();

    public static final class CollapsingTextHelper {
        public float expansionFraction;

        public void i(float fraction) {
            expansionFraction = Math.max(0f, Math.min(1f, fraction));
        }
    }
}
