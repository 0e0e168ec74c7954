// Stand-in for androidx.core's WindowInsetsCompat.Builder implementation for API 29.
package app.viewcompat;

public final class Api29InsetsBuilder extends InsetsBuilder {
    public Api29InsetsBuilder(InsetsCompat insets) {
        super(insets);
    }
}
