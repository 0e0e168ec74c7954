/*
 * Load callback that stores the outcome in MainActivity.interstitialAd: the loaded
 * InterstitialHandle, or null on failure. In both cases it then calls
 * MainActivity.clearInterstitial on the activity.
 */
package app.ads;

import com.pellania.changecolor.MainActivity;

import app.adapi.AdLoadFailure;
import app.adload.LoadResultCallback;
import app.interstitial.InterstitialHandle;

public final class InterstitialCallback extends LoadResultCallback {
    public final MainActivity activity;

    public InterstitialCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.adload.LoadResultCallback
    public final void onFailed(AdLoadFailure failure) {
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialAd = null;
        MainActivity.clearInterstitial(mainActivity);
    }

    @Override // app.adload.LoadResultCallback
    public final void onLoaded(Object obj) {
        // The loaded object must be an InterstitialHandle or the cast throws. The field is written
        // before clearInterstitial runs.
        InterstitialHandle interstitialHandle = (InterstitialHandle) obj;
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialAd = interstitialHandle;
        MainActivity.clearInterstitial(mainActivity);
    }
}
