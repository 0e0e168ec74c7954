// Stand-in for play-services-basement's RemoteCall; c is accept(client, completion source).
package com.google.android.gms.common.api.internal;

import app.parcelable.ServiceClient;

public interface j_2 {
    void c(ServiceClient client, Object completionSource);
}
