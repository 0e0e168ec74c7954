/*
 * Sends one chunk-level request for a module slice to the asset module service proxy held by the
 * owning DownloadManager. execute puts the session id, module name, slice id and chunk number into
 * a Bundle. It then writes the package name, that Bundle, the default options Bundle and a
 * CancelCallbackStub binder into a parcel, and passes the parcel to the proxy's n2. The code is 6
 * when taskType is 0 and 11 for any other value. The stub is given callback, so completing that
 * source is left to it, except when the call itself throws.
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

public final class ChunkTask extends RemoteTask {

    public final int chunkNumber;

    public final String moduleName;

    public final String sliceId;
    public final CompletionSource callback;
    /**
     * Holds a session id, not a chunk position: the constructor stores its sessionId argument
     * here, and execute sends it as session_id.
     */
    public final int chunkIndex;
    /**
     * 0 selects the code-6 call; every other value falls to the default branch and its code-11
     * call.
     */
    public final int taskType;
    public final DownloadManager owner;

    /**
     * source goes to RemoteTask; callbackSource is the one completed by the stub or by the failure
     * path.
     */
    public ChunkTask(DownloadManager downloadManager, CompletionSource source, int sessionId, String module, String slice, int chunk, CompletionSource callbackSource, int type) {
        super(source);
        this.taskType = type;
        this.owner = downloadManager;
        this.chunkIndex = sessionId;
        this.moduleName = module;
        this.sliceId = slice;
        this.chunkNumber = chunk;
        this.callback = callbackSource;
    }

    @Override
    public final void execute() {
        switch (taskType) {
            case 0:
                try {
                    AssetModuleService service = (AssetModuleService) owner.connection.service;
                    String packageName = owner.packageName;
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", chunkIndex);
                    bundle.putString("module_name", moduleName);
                    bundle.putString("slice_id", sliceId);
                    bundle.putInt("chunk_number", chunkNumber);
                    Bundle options = DownloadManager.defaultOptions();
                    CancelCallbackStub cancelCallbackStub = new CancelCallbackStub(owner, callback, 2);
                    ua proxy = (AssetModuleServiceProxy) service;
                    Parcel parcel = proxy.i0();
                    parcel.writeString(packageName);
                    int token = ParcelUtils.token;
                    // The 1 written before each Bundle is the non-null marker that AIDL-style
                    // readers check before unparcelling it.
                    parcel.writeInt(1);
                    bundle.writeToParcel(parcel, 0);
                    parcel.writeInt(1);
                    options.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(cancelCallbackStub);
                    proxy.n2(parcel, 6);
                } catch (RemoteException e) {
                    DownloadManager.logger.logError(e, "notifyChunkTransferred");
                }
                break;
            default:
                try {
                    AssetModuleService service = (AssetModuleService) owner.connection.service;
                    String packageName = owner.packageName;
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", chunkIndex);
                    bundle.putString("module_name", moduleName);
                    bundle.putString("slice_id", sliceId);
                    bundle.putInt("chunk_number", chunkNumber);
                    Bundle options = DownloadManager.defaultOptions();
                    CancelCallbackStub cancelCallbackStub = new CancelCallbackStub(owner, callback, 1);
                    ua proxy = (AssetModuleServiceProxy) service;
                    Parcel parcel = proxy.i0();
                    parcel.writeString(packageName);
                    int token = ParcelUtils.token;
                    parcel.writeInt(1);
                    bundle.writeToParcel(parcel, 0);
                    parcel.writeInt(1);
                    options.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(cancelCallbackStub);
                    proxy.n2(parcel, 11);
                } catch (RemoteException e) {
                    DownloadManager.logger.error("getChunkFileDescriptor(%s, %s, %d, session=%d)", moduleName, sliceId, chunkNumber, chunkIndex);
                    // Unlike case 0, the failure is passed on, wrapped in a RuntimeException, so
                    // whatever waits on callback sees the error.
                    callback.setException(new RuntimeException(e));
                }
                break;
        }
    }
}
