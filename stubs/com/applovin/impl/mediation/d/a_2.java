// Stand-in for an AppLovin SDK internal (obfuscated name) that the app's merged app.core.DispatchTask
// names in its dispatch of the SDK's posted lambdas. The SDK never runs here, so nothing creates one
// and its lambda bodies have nothing to do.
package com.applovin.impl.mediation.d;

import com.applovin.impl.mediation.b.f_2;

public final class a_2 {
    public static void a(a_2 target, f_2 arg) {
    }
}
