// Stand-in for the Google Mobile Ads SDK's internal NativeAd implementation (obfuscated name xn):
// field a is the ad engine, whose S() destroys the ad. The stand-in never creates one.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;


public final class xn implements p4.c_2, app.nativead.NativeAdHandle {
    public final Engine a;

    public xn(Engine engine) {
        this.a = engine;
    }

    public interface Engine {
        void S() throws RemoteException;
    }
}
