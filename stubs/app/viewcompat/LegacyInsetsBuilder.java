// Stand-in for androidx.core's WindowInsetsCompat.Builder implementation for APIs before 29.
package app.viewcompat;

public final class LegacyInsetsBuilder extends InsetsBuilder {
    public LegacyInsetsBuilder(InsetsCompat insets) {
        super(insets);
    }
}
