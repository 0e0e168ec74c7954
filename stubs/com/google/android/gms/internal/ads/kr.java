// Stand-in for a Dagger factory of Play Core's asset pack delivery graph that the build tool merged into this
// class of the ad SDK's package; a to j are the providers it is built from.
package com.google.android.gms.internal.ads;

import app.assetpacks.ValueProvider;

public final class kr implements ValueProvider {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;

    @Override
    public Object provide() {
        throw new UnsupportedOperationException("Asset pack delivery is not part of this build");
    }
}
