// Stand-in for Glide's AssetUriLoader: loads file:///android_asset/ URIs through the fetcher factory.
package app.loader;

import android.content.res.AssetManager;

public final class AssetDataLoader implements DataLoader {
    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;

    public AssetDataLoader(AssetManager assetManager, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
