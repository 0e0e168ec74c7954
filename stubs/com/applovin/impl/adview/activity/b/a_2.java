// Stand-in for an AppLovin SDK internal (obfuscated name) that the app's merged app.core.DispatchTask
// names in its dispatch of the SDK's posted lambdas. The SDK never runs here, so nothing creates one
// and its lambda bodies have nothing to do.
package com.applovin.impl.adview.activity.b;

public final class a_2 {
    public static void e(a_2 target, String arg) {
    }
}
