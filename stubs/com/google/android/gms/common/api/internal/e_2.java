// Stand-in for play-services-basement's IStatusCallback.Stub (receives a Status over binder).
package com.google.android.gms.common.api.internal;

import android.os.Parcel;

import app.binder.BinderStub;

public class e_2 extends BinderStub {
    public e_2(String descriptor, int unused) {
        super(descriptor, unused);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
