// Stand-in for a callback binder of Play Core's asset pack service; kind picks the call it answers. Asset
// pack delivery is not part of this build, so it handles no transaction.
package app.download;

import android.os.Parcel;

import app.binder.BinderStub;
import app.tasks.CompletionSource;

public final class CancelCallbackStub extends BinderStub {
    public final DownloadManager owner;
    public final CompletionSource source;
    public final int kind;

    public CancelCallbackStub(DownloadManager owner, CompletionSource source, int kind) {
        super("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback", 0);
        this.owner = owner;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
