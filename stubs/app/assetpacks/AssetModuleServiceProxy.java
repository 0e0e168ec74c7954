// Stand-in for Play Core's IAssetModuleService proxy: the client side of the asset module service binder.
package app.assetpacks;

import android.os.IBinder;

import com.google.android.gms.internal.ads.ua;

public final class AssetModuleServiceProxy extends ua implements AssetModuleService {
    public AssetModuleServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService", 1);
    }
}
