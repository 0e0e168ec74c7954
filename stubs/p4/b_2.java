package p4;

import com.google.android.gms.internal.ads.xn;

// Stand-in for the ad SDK's listener of a loaded native ad; the stand-in SDK never calls it.
public interface b_2 {
    void p(xn nativeAd);
}
