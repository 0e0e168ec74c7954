// Stand-in for Glide's DataFetcher as the build tool left it; e is getDataSource.
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.DataSource;

public interface e_2 {
    DataSource e();
}
