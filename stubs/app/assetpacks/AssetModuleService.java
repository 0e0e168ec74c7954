// Stand-in for Play Core's IAssetModuleService binder interface.
package app.assetpacks;

import android.os.IInterface;

public interface AssetModuleService extends IInterface {
}
