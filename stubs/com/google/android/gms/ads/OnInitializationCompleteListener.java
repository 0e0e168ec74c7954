package com.google.android.gms.ads;

// Stand-in for the ad SDK's initialisation callback.
public interface OnInitializationCompleteListener {
    void onInitializationComplete(g4.b_2 status);
}
