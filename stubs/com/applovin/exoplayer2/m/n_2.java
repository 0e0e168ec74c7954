// Stand-in for an AppLovin SDK internal (obfuscated name) that the app's merged app.core.DispatchTask
// names in its dispatch of the SDK's posted lambdas. The SDK never runs here, so nothing creates one
// and its lambda bodies have nothing to do.
package com.applovin.exoplayer2.m;

public final class n_2 {
    public static final class a_2 {
        public static void b(a_2 target, String arg) {
        }

        public static void d(a_2 target, Exception arg) {
        }

        public static void j(a_2 target, o_2 arg) {
        }
    }
}
