// Stand-in for play-services-basement's TaskApiCall.Builder: a = features, b = autoResolveMissingFeatures,
// c = methodKey, d = the remote call; a() builds.
package com.google.android.gms.common.api.internal;

import app.availability.Feature;

public final class k_2 {
    public Feature[] a;
    public boolean b = true;
    public int c;
    public j_2 d;

    public TaskApiCall a() {
        if (d == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return new TaskApiCall(a, b, c, d);
    }
}
