/*
 * Stores objects delivered to two callbacks on the MainActivity it holds. The p callback receives
 * an xn object, replaces the one in the activity's adHelper with it, and records the current time.
 * The AppLovin initialization callback builds the MAX interstitial and attaches an
 * InterstitialAdListener to it. MediationInitializer passes an instance to initializeSdk, so
 * onSdkInitialized runs only after that call.
 */
package app.ads;

import android.os.RemoteException;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.internal.ads.xn;
import com.google.android.gms.internal.ads.zs;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.R;

public final class AdSdkInitializer implements p4.b_2, AppLovinSdk.SdkInitializationListener {
    public final MainActivity activity;

    public AdSdkInitializer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void p(xn nativeAd) {
        MainActivity mainActivity = this.activity;
        // Before adHelper is overwritten, the previous value gets a call on its inner object. A
        // RemoteException there is logged and does not stop the swap.
        p4.c_2 previousAd = mainActivity.adHelper;
        if (previousAd != null) {
            try {
                ((xn) previousAd).a.S();
            } catch (RemoteException e) {
                zs.e("", e);
            }
        }
        mainActivity.adHelper = nativeAd;
        mainActivity.lastNativeAdTime = System.currentTimeMillis();
        mainActivity.nativeAdRequested = false;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        MainActivity mainActivity = this.activity;
        // The ad unit id comes from a string resource, and the activity is passed as the second
        // constructor argument.
        mainActivity.maxInterstitial = new MaxInterstitialAd(mainActivity.getString(R.string.applovin_interstitial), mainActivity);
        mainActivity.maxInterstitial.setListener(new InterstitialAdListener(mainActivity));
    }

}
