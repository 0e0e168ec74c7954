// Stand-in for the Google Mobile Ads SDK's AdListener: the app's subclass overrides these; the
// stand-in never calls them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
