// Stand-in for Glide's DataFetcher.DataCallback as the build tool left it: h is onDataReady, d onLoadFailed.
package com.bumptech.glide.load.data;

public interface d_2 {
    void h(Object data);

    void d(Exception e);
}
