/*
 * Sends a session's module name to the asset module service proxy. execute puts the session id and
 * module name in a Bundle, then writes the package name, that Bundle, the default options Bundle
 * and a ModuleCompletedStub binder into a parcel. It passes the parcel to the proxy's n2 with code
 * 7.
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

public final class ModuleCompletedTask extends RemoteTask {
    public final DownloadManager owner;
    public final CompletionSource callback;
    public final int chunkCount;
    public final String moduleName;
    public final int sessionId;

    /**
     * source goes to RemoteTask; callbackSource only travels into the stub.
     */
    public ModuleCompletedTask(DownloadManager downloadManager, CompletionSource source, int session, String module, CompletionSource callbackSource, int chunks) {
        super(source);
        this.owner = downloadManager;
        this.sessionId = session;
        this.moduleName = module;
        this.callback = callbackSource;
        this.chunkCount = chunks;
    }

    @Override
    public final void execute() {
        try {
            DownloadManager downloadManager = this.owner;
            AssetModuleService service = (AssetModuleService) downloadManager.connection.service;
            String packageName = downloadManager.packageName;
            int session = this.sessionId;
            String module = this.moduleName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", session);
            bundle.putString("module_name", module);
            Bundle options = DownloadManager.defaultOptions();
            // The stub receives callback together with the session, the module and chunkCount;
            // chunkCount is not sent in the Bundle but kept on this side for the stub.
            ModuleCompletedStub moduleCompletedStub = new ModuleCompletedStub(this.owner, this.callback, this.sessionId, this.moduleName, this.chunkCount);
            ua proxy = (AssetModuleServiceProxy) service;
            Parcel parcel = proxy.i0();
            parcel.writeString(packageName);
            int token = ParcelUtils.token;
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            parcel.writeInt(1);
            options.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(moduleCompletedStub);
            proxy.n2(parcel, 7);
        } catch (RemoteException e) {
            DownloadManager.logger.logError(e, "notifyModuleCompleted");
        }
    }
}
