/*
 * Ad event listener bound to MainActivity, where the int type picks the reaction. With type 0, a
 * failed load tears down the activity's current native ad and clears nativeAd and nativeAdLoaded.
 * Any other type answers a failed load by calling loadNativeAd again. onAdEvent only acts for type
 * 1, where it also calls loadNativeAd.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.xn;
import com.google.android.gms.internal.ads.zs;
import com.pellania.changecolor.MainActivity;

import app.adapi.AdEventListener;
import app.adapi.AdLoadFailure;
import app.nativead.NativeAdHandle;

public final class ActivityAction extends AdEventListener {
    public final int type;
    public final MainActivity activity;

    public ActivityAction(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override // app.adapi.AdEventListener
    public final void onLoadFailed(AdLoadFailure failure) {
        int type = this.type;
        MainActivity mainActivity = this.activity;
        switch (type) {
            case 0:
                NativeAdHandle nativeAdHandle = mainActivity.nativeAd;
                if (nativeAdHandle != null) {
                    // The cast assumes the stored handle is an xn; any other NativeAdHandle would
                    // throw ClassCastException here.
                    xn nativeAd = (xn) nativeAdHandle;
                    try {
                        nativeAd.a.S();
                    } catch (RemoteException e) {
                        // A RemoteException from that call is passed to zs.e and not rethrown, so
                        // the two fields below are still cleared.
                        zs.e("", e);
                    }
                }
                mainActivity.nativeAd = null;
                mainActivity.nativeAdLoaded = false;
                return;
            default:
                mainActivity.loadNativeAd();
                return;
        }
    }

    @Override // app.adapi.AdEventListener
    public final void onAdEvent() {
        switch (this.type) {
            case 1:
                this.activity.loadNativeAd();
                return;
            default:
                return;
        }
    }
}
