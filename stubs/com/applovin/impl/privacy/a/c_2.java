// Stand-in for an AppLovin SDK internal (obfuscated name) that the app's merged app.core.DispatchTask
// names in its dispatch of the SDK's posted lambdas. The SDK never runs here, so nothing creates one
// and its lambda bodies have nothing to do.
package com.applovin.impl.privacy.a;

import android.app.Activity;

public final class c_2 {
    public static void h(c_2 target, Activity arg) {
    }
}
