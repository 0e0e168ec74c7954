// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd: it is never ready, and its listener is never
// called, since the app's listener reloads at once on a failed load.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public final class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Never answers: no interstitial is ever loaded, and no failure is reported. */
    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    /** Shows nothing: no interstitial is ever ready. */
    public void showAd() {
    }
}
