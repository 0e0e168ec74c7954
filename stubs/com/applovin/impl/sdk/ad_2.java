// Stand-in for an AppLovin SDK internal (obfuscated name) that the app's merged app.core.DispatchTask
// names in its dispatch of the SDK's posted lambdas. The SDK never runs here, so nothing creates one
// and its lambda bodies have nothing to do.
package com.applovin.impl.sdk;

import java.lang.ref.WeakReference;

public final class ad_2 {
    public static void b(ad_2 target, WeakReference arg) {
    }
}
