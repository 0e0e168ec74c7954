// Stand-in for play-services-basement's BaseGmsClient: a client bound to a Play services service. Play
// services are not part of this build, so a client never connects and has no service to hand out.
package app.parcelable;

import android.os.IBinder;
import android.os.IInterface;

import app.availability.Feature;

public abstract class BaseServiceClient {
    public IInterface service;

    public abstract Feature[] getApiFeatures();

    public abstract int getMinApkVersion();

    public abstract String getStartServiceAction();

    public abstract String getServiceDescriptor();

    public abstract boolean usesDynamicLookup();

    public abstract IInterface createInterface(IBinder binder);

    public final IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
