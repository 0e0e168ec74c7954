package com.google.android.gms.ads;

import android.content.Context;

// Stand-in for the ad SDK's entry point: initialising does nothing but report that it is done.
public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new g4.b_2());
    }
}
