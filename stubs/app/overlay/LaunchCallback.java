// Stand-in for the Google Mobile Ads SDK's ad-launch callback, under the name the app's merged
// AdOverlayLauncher gives it (only the type is named).
package app.overlay;

public interface LaunchCallback {
}
