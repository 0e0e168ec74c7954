/*
 * Describes the connection to the module install service by overriding ServiceClient hooks. These
 * supply the start-service action, the interface descriptor, a minimum APK version and the feature
 * list from ModuleFeatures. The returned binder is turned into a ModuleInstallServiceProxy.
 */
package app.moduleinstall;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.availability.Feature;
import app.binder.ModuleFeatures;
import app.parcelable.ClientConfig;
import app.parcelable.ServiceClient;

/**
 * Connection to the module install service.
 */
public final class ModuleInstallGmsClient extends ServiceClient {
    @Override
    public final Feature[] getApiFeatures() {
        return ModuleFeatures.allFeatures;
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final boolean usesDynamicLookup() {
        return true;
    }

    public ModuleInstallGmsClient(Context context, Looper looper, int serviceId, ClientConfig config, com.google.android.gms.common.api.internal.c_2 callbacks, com.google.android.gms.common.api.internal.i_2 listener) {
        super(context, looper, serviceId, config, callbacks, listener);
    }

    @Override
    public final IInterface createInterface(IBinder iBinder) {
        // A null binder yields null. When queryLocalInterface already returns a
        // ModuleInstallServiceProxy, that object is reused; otherwise a new proxy wraps the binder
        // under the same descriptor.
        ModuleInstallServiceProxy moduleInstallServiceProxy = null;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
        if (queryLocalInterface instanceof ModuleInstallServiceProxy) {
            return (ModuleInstallServiceProxy) queryLocalInterface;
        }
        moduleInstallServiceProxy = new ModuleInstallServiceProxy(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 1);
        return moduleInstallServiceProxy;
    }
}
