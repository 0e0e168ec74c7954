// Stand-in for play-services-basement's GOOGLE_PLAY_SERVICES_VERSION_CODE, the Play services version the
// client needs; this build needs none.
package app.availability;

public final class GooglePlayVersion {
    private GooglePlayVersion() {}

    public static final int VERSION = 0;
}
