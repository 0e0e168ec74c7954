// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory; loadFromAssets is buildFetcher.
package app.loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.k_2;

public interface AssetFetcherFactory {
    k_2 loadFromAssets(AssetManager assetManager, String path);
}
