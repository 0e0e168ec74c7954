/*
 * Writes one call to the module install service. It wraps the task's TaskCompletionSource in a
 * TaskModuleInstallCallbacks, then writes the interface token, that callback binder and the
 * ListResponse into a new Parcel and passes it to the service proxy. Kind 0 uses callbacks of kind
 * 1, which answer onModuleStatus, appends a null interface and passes 2. Every other kind uses
 * callbacks of kind 0, which answer onInstallResult, and passes 1.
 */
package app.moduleinstall;

import android.os.Parcel;

import app.binder.ParcelHelper;
import app.parcelable.BaseServiceClient;
import app.parcelable.ServiceClient;

import com.google.android.gms.internal.ads.ua;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Sends a request to the module install service; kind selects the transaction.
 */
public final class ModuleInstallRequestWriter implements com.google.android.gms.common.api.internal.j_2 {
    /**
     * Only 0 selects the second layout; ModuleInstallClient creates writers of kind 1.
     */
    public final int kind;
    public final ListResponse request;

    /**
     * client must be a ModuleInstallGmsClient and obj a TaskCompletionSource, or the casts throw
     * ClassCastException.
     */
    @Override
    public final void c(ServiceClient client, Object obj) {
        int kind = this.kind;
        ListResponse request = this.request;
        switch (kind) {
            default:
                BaseServiceClient serviceClient = (ModuleInstallGmsClient) client;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                TaskModuleInstallCallbacks taskModuleInstallCallbacks = new TaskModuleInstallCallbacks(taskCompletionSource, 0);
                ua service = (ModuleInstallServiceProxy) serviceClient.getService();
                Parcel obtain = Parcel.obtain();
                // The interface token goes first so the receiving side can check the descriptor
                // before reading the arguments.
                obtain.writeInterfaceToken(service.c);
                ParcelHelper.writeInterface(obtain, taskModuleInstallCallbacks);
                ParcelHelper.writeParcelable(obtain, request);
                service.Z(obtain, 1);
                break;
            case 0:
                BaseServiceClient serviceClient2 = (ModuleInstallGmsClient) client;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) obj;
                TaskModuleInstallCallbacks taskModuleInstallCallbacks2 = new TaskModuleInstallCallbacks(taskCompletionSource2, 1);
                ua service2 = (ModuleInstallServiceProxy) serviceClient2.getService();
                Parcel obtain2 = Parcel.obtain();
                obtain2.writeInterfaceToken(service2.c);
                ParcelHelper.writeInterface(obtain2, taskModuleInstallCallbacks2);
                ParcelHelper.writeParcelable(obtain2, request);
                // This trailing null interface belongs to the kind 0 layout only; the default
                // branch ends with the request.
                ParcelHelper.writeInterface(obtain2, null);
                service2.Z(obtain2, 2);
                break;
        }
    }

    public ModuleInstallRequestWriter(ModuleInstallClient moduleInstallClient, ListResponse request, int kind) {
        this.kind = kind;
        this.request = request;
    }
}
