// Stand-in for the ad SDK's flag definitions class; J9 is the key of one boolean flag, off by default.
package com.google.android.gms.internal.ads;

import app.adsconfig.AdsSettings;

public final class ff {
    private ff() {}

    public static final Object J9 = new Object();

    static {
        AdsSettings.instance.flags.put(J9, Boolean.FALSE);
    }
}
