// Stand-in for Play Core's parcel helper class; token is a constant of it that the tasks read.
package app.assetpacks;

public final class ParcelUtils {
    private ParcelUtils() {}

    public static int token;
}
