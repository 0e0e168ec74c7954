/*
 * Runs one of two batch requests against the asset module service proxy, chosen by taskType. With
 * 0, payload is a List of module names; each name becomes a Bundle under module_name, and the list
 * is sent with the default options and a CancelCallbackStub using code 14. With any other value,
 * payload is a Map that DownloadManager.versionsBundle turns into a Bundle, sent with a
 * SyncCallbackStub, no options Bundle and code 5. In both branches a RemoteException is logged and
 * callback is failed, wrapped in a RuntimeException.
 */
package app.download;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.assetpacks.AssetModuleService;
import app.assetpacks.AssetModuleServiceProxy;
import app.assetpacks.ParcelUtils;
import app.assetpacks.RemoteTask;
import app.tasks.CompletionSource;

import com.google.android.gms.internal.ads.ua;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class PackSyncTask extends RemoteTask {

    public final int taskType;

    public final DownloadManager owner;

    /**
     * Its type must match taskType: a List of Strings for 0, a Map otherwise. A mismatch surfaces
     * as a ClassCastException from execute, which the RemoteException handlers do not catch.
     */
    public final Object payload;

    public final CompletionSource callback;

    public PackSyncTask(DownloadManager downloadManager, CompletionSource source, Object obj, CompletionSource callbackSource, int type) {
        super(source);
        this.taskType = type;
        this.owner = downloadManager;
        this.payload = obj;
        this.callback = callbackSource;
    }

    @Override
    public final void execute() {
        switch (taskType) {
            case 0: {
                // The cast and the loop run before the try. An empty list still sends a request
                // with zero Bundles, and a list of "a" and "b" sends two Bundles.
                Collection modules = (List) payload;
                DownloadManager downloadManager = owner;
                CompletionSource cancelSource = callback;
                ArrayList arrayList = new ArrayList<>(modules.size());
                for (String moduleName : (Collection<String>) modules) {
                    Bundle bundle = new Bundle();
                    bundle.putString("module_name", moduleName);
                    arrayList.add(bundle);
                }
                try {
                    AssetModuleService service = (AssetModuleService) downloadManager.connection.service;
                    String packageName = downloadManager.packageName;
                    Bundle options = DownloadManager.defaultOptions();
                    CancelCallbackStub cancelCallbackStub = new CancelCallbackStub(downloadManager, cancelSource, 0);
                    ua proxy = (AssetModuleServiceProxy) service;
                    Parcel parcel = proxy.i0();
                    parcel.writeString(packageName);
                    // No 1 marker precedes the list: writeTypedList writes the element count, and
                    // a marker for each element, itself.
                    parcel.writeTypedList(arrayList);
                    int token = ParcelUtils.token;
                    parcel.writeInt(1);
                    options.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(cancelCallbackStub);
                    proxy.n2(parcel, 14);
                } catch (RemoteException e) {
                    DownloadManager.logger.logError(e, "cancelDownloads(%s)", modules);
                    cancelSource.setException(new RuntimeException(e));
                }
                break;
            }
            default:
                try {
                    AssetModuleService service = (AssetModuleService) owner.connection.service;
                    String packageName = owner.packageName;
                    Map map = (Map) payload;
                    Bundle versions = DownloadManager.versionsBundle(map);
                    SyncCallbackStub syncCallbackStub = new SyncCallbackStub(owner, callback, 0);
                    ua proxy = (AssetModuleServiceProxy) service;
                    Parcel parcel = proxy.i0();
                    parcel.writeString(packageName);
                    int token = ParcelUtils.token;
                    parcel.writeInt(1);
                    versions.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(syncCallbackStub);
                    proxy.n2(parcel, 5);
                } catch (RemoteException e) {
                    DownloadManager.logger.logError(e, "syncPacks");
                    callback.setException(new RuntimeException(e));
                }
                break;
        }
    }
}
