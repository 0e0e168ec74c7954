// Stand-in for the ad SDK's logging helper; e logs an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zs {
    private zs() {}

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
