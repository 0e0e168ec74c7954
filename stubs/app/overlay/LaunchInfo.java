// Stand-in for the Google Mobile Ads SDK's ad-launcher intent info (what an ad click opens), under
// the name the app's merged AdOverlayLauncher gives it.
package app.overlay;

public class LaunchInfo {
    /** Launch from the ad's activity rather than the given context when one exists. */
    public boolean preferActivityContext;
    /** Told the outcome of the launch; may be null. */
    public LaunchCallback callback;
}
