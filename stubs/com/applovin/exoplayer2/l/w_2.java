// Stand-in for an AppLovin SDK internal (obfuscated name) that the app's merged app.core.DispatchTask
// names in its dispatch of the SDK's posted lambdas. The SDK never runs here, so nothing creates one
// and its lambda bodies have nothing to do.
package com.applovin.exoplayer2.l;

public final class w_2 {
    public static void a(w_2 target, b_2 arg) {
    }

    public static final class b_2 {
    }
}
