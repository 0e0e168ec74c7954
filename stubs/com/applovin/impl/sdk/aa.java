// Stand-in for an AppLovin SDK internal (obfuscated name) that the app's merged app.core.DispatchTask
// names in its dispatch of the SDK's posted lambdas. The SDK never runs here, so nothing creates one
// and its lambda bodies have nothing to do.
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;

public final class aa {
    public static void a(aa target, GetTopicsRequest arg) {
    }
}
