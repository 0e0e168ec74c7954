// Stand-in for the asset pack manager of Play Core's asset pack delivery.
package app.download;

import android.content.Context;

public final class PackManager {
    public final Context context;
    public final PackStorage storage;
    public final PackCoordinator coordinator;
    public final PackLoader loader;

    public PackManager(Context context, PackStorage storage, PackCoordinator coordinator, PackLoader loader) {
        this.context = context;
        this.storage = storage;
        this.coordinator = coordinator;
        this.loader = loader;
    }
}
