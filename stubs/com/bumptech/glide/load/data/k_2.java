// Stand-in for Glide's AssetPathFetcher family as the build tool left it: data of an app asset; kind picks
// the data type.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import com.bumptech.glide.load.DataSource;

public final class k_2 implements e_2 {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;

    public k_2(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public DataSource e() {
        return DataSource.LOCAL;
    }
}
