// Stand-in for Glide's LocalUriFetcher family as the build tool left it: data behind a content URI; kind
// picks the data type.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.DataSource;

public final class a_2 implements e_2 {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public a_2(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public DataSource e() {
        return DataSource.LOCAL;
    }
}
