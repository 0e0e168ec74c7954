// Stand-in for an ad SDK event: a is its id, b the app id it names.
package com.google.android.gms.internal.ads;

public final class nx0 {
    public final int a;
    public final String b;

    public nx0(int eventId, String appId) {
        this.a = eventId;
        this.b = appId;
    }
}
