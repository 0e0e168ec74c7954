// Stand-in for the binder proxy base that the build tool merged into this class of the ad SDK's package: c is
// the interface descriptor, i0 starts a request parcel, n2 and Z send it (n2 one-way, Z with a reply).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ua implements IInterface {
    public final IBinder remote;
    public final String c;

    public ua(IBinder binder, String descriptor, int unused) {
        this.remote = binder;
        this.c = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel i0() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(c);
        return parcel;
    }

    public final void n2(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    public final void Z(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
