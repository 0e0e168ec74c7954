// Stand-in for an AppLovin SDK internal (obfuscated name) that the app's merged app.core.DispatchTask
// names in its dispatch of the SDK's posted lambdas. The SDK never runs here, so nothing creates one
// and its lambda bodies have nothing to do.
package com.applovin.impl.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;

public final class q_2 {
    public static void e(q_2 target, AppLovinAd arg) {
    }

    public static void f(q_2 target, Context arg) {
    }
}
