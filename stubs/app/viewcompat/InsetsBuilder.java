// Stand-in for androidx.core's WindowInsetsCompat.Builder implementations: a copy of some insets with new
// system window insets.
package app.viewcompat;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public abstract class InsetsBuilder {
    private final WindowInsetsCompat.Builder builder;

    public InsetsBuilder(InsetsCompat insets) {
        builder = new WindowInsetsCompat.Builder(insets.insets);
    }

    public void setInsets(Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public InsetsCompat build() {
        return new InsetsCompat(builder.build());
    }
}
