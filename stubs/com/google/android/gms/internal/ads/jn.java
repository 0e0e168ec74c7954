// Stand-in for an ad SDK binder interface that receives a bidding token (a).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface jn {
    void a(String token) throws RemoteException;
}
