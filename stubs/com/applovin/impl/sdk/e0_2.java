// Stand-in for a Runnable class of the AppLovin SDK (obfuscated name e0) into which the build tool
// merged one of the app's own lambdas: kind 19 hands a picked image's path to the app's callback on
// the main thread (app.ads.PickResultHandler). It does that work.
package com.applovin.impl.sdk;

import kotlin.jvm.functions.Function1;

public final class e0_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public e0_2(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        // Kind 19, the only one the app builds: target is the path callback, arg the path.
        ((Function1<Object, ?>) this.target).invoke(this.arg);
    }
}
