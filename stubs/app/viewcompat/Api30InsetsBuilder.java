// Stand-in for androidx.core's WindowInsetsCompat.Builder implementation for API 30 and later.
package app.viewcompat;

public final class Api30InsetsBuilder extends InsetsBuilder {
    public Api30InsetsBuilder(InsetsCompat insets) {
        super(insets);
    }
}
