// Stand-in for Glide's ModelLoader.LoadData: the source key and the fetcher of a load.
package model;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.e_2;

public final class FetchRequest {
    public final Key sourceKey;
    public final e_2 fetcher;

    public FetchRequest(Key sourceKey, e_2 fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
