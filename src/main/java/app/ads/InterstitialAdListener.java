/*
 * Handles load events of the MAX interstitial created in AdSdkInitializer, and leaves display and
 * click events empty. Both load outcomes first clear interstitialLoading on MainActivity.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.pellania.changecolor.MainActivity;

public final class InterstitialAdListener implements MaxAdListener {
    public final MainActivity activity;

    public InterstitialAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialLoading = false;
        // The flag is cleared before the retry, so loadInterstitialAd sees no load in progress and
        // starts a new one at once.
        mainActivity.loadInterstitialAd();
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialLoading = false;
        // After a successful load, the flag is cleared and then clearInterstitial is called on the
        // activity.
        MainActivity.clearInterstitial(mainActivity);
    }
}
