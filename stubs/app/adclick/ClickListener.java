// Stand-in for the Google Mobile Ads SDK's ad-click listener, under the name the app's merged
// AdOverlayLauncher gives it.
package app.adclick;

public interface ClickListener {
    void onAdClicked();
}
