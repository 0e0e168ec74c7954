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

    public ActivityAction(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override // app.adapi.AdEventListener
    public final void onLoadFailed(AdLoadFailure failure) {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                NativeAdHandle nativeAdHandle = mainActivity.nativeAd;
                if (nativeAdHandle != null) {
                    xn xn1 = (xn) nativeAdHandle;
                    try {
                        xn1.a.S();
                    } catch (RemoteException e) {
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
