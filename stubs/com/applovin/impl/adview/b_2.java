// Stand-in for an AppLovin SDK internal (obfuscated name) that the app's merged app.core.DispatchTask
// names in its dispatch of the SDK's posted lambdas. The SDK never runs here, so nothing creates one
// and its lambda bodies have nothing to do.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public final class b_2 {
    public static void m(b_2 target, MotionEvent arg) {
    }

    public static void o(b_2 target, AppLovinAd arg) {
    }

    public static void u(b_2 target, WebView arg) {
    }
}
