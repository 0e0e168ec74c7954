/*
 * Decides whether to start AppLovin once initAds receives an InitializationStatus, which it does
 * not read. Only when the main locale's country is the USA does it set the mediation provider to
 * "max" and initialize the SDK with an AdSdkInitializer callback.
 */
package app.ads;

import android.os.Build;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.pellania.changecolor.MainActivity;

import java.util.Locale;

public final class MediationInitializer {
    public final MainActivity activity;

    public MediationInitializer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }


    public final void initAds(InitializationStatus status) {
        Locale mainLocale;
        MainActivity mainActivity = this.activity;
        // From API 24, the first entry of the locale list is used and an empty list gives null.
        // Older versions read the single locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            if (!mainActivity.getResources().getConfiguration().getLocales().isEmpty()) {
                mainLocale = mainActivity.getResources().getConfiguration().getLocales().get(0);
            } else {
                mainLocale = null;
            }
        } else {
            mainLocale = mainActivity.getResources().getConfiguration().locale;
        }
        // areEqual handles null, so a missing locale skips AppLovin setup. Example: en_US gives
        // "USA" and matches, while en_GB gives "GBR" and does not.
        if (kotlin.jvm.internal.Intrinsics.areEqual(mainLocale != null ? mainLocale.getISO3Country() : null, "USA")) {
            AppLovinSdk.getInstance(mainActivity).setMediationProvider("max");
            AppLovinSdk.getInstance(mainActivity).initializeSdk(new AdSdkInitializer(mainActivity));
        }
    }

}
