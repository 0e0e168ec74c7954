// Stand-in for play-services-basement's binder stub base: a Binder that is its own interface and hands
// calls under the first user code to dispatchTransaction.
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor, int unused) {
        attachInterface(this, descriptor);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply);
    }
}
