// Stand-in for an ad SDK callback interface whose h_5 hands back a pending load.
package com.google.android.gms.internal.ads;

import app.concurrent.CallbackFuture;

public interface w21 {
    CallbackFuture h_5();
}
