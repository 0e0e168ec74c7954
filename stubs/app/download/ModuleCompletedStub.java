// Stand-in for the callback binder of Play Core's notifyModuleCompleted call. Asset pack delivery is not part
// of this build, so it handles no transaction.
package app.download;

import android.os.Parcel;

import app.binder.BinderStub;
import app.tasks.CompletionSource;

public final class ModuleCompletedStub extends BinderStub {
    public final DownloadManager owner;
    public final CompletionSource source;
    public final int sessionId;
    public final String moduleName;
    public final int chunkCount;

    public ModuleCompletedStub(DownloadManager owner, CompletionSource source, int sessionId, String moduleName, int chunkCount) {
        super("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback", 0);
        this.owner = owner;
        this.source = source;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.chunkCount = chunkCount;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
