// Stand-in for a class of Play Core's asset pack delivery built from the graph's providers.
package app.download;

import app.common.Config;

public final class BitmapIo {
    public final PreviewHolder holder;
    public final PackStorage storage;
    public final ProtoMessage message;
    public final Config config;

    public BitmapIo(PreviewHolder holder, PackStorage storage, ProtoMessage message, Config config) {
        this.holder = holder;
        this.storage = storage;
        this.message = message;
        this.config = config;
    }
}
