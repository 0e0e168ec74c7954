// Stand-in for an AppLovin SDK internal (obfuscated name) that the app's merged app.core.DispatchTask
// names in its dispatch of the SDK's posted lambdas. The SDK never runs here, so nothing creates one
// and its lambda bodies have nothing to do.
package com.applovin.impl.sdk.a;

import android.webkit.WebView;

public final class b_2 {
    public static void b(b_2 target, WebView arg) {
    }

    public static void f(b_2 target, String arg) {
    }
}
