// Stand-in for play-services-basement's OnConnectionFailedListener; i0 is onConnectionFailed.
package com.google.android.gms.common.api.internal;

import app.availability.ErrorInfo;

public interface i_2 {
    void i0(ErrorInfo result);
}
