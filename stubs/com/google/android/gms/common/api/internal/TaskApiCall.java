// Stand-in for play-services-basement's TaskApiCall: a remote call with the features it needs and its
// method key.
package com.google.android.gms.common.api.internal;

import app.availability.Feature;

public final class TaskApiCall {
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;
    public final j_2 call;

    public TaskApiCall(Feature[] features, boolean autoResolveMissingFeatures, int methodKey, j_2 call) {
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
        this.call = call;
    }
}
