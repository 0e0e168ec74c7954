// Stand-in for Glide's UriLoader.LocalUriFetcherFactory; openUri is build.
package app.loader;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface UriFetcherFactory {
    e_2 openUri(Uri uri);
}
