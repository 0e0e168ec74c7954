// Stand-in for Glide's BitmapResource: a bitmap and the pool it goes back to.
package resource;

import android.graphics.Bitmap;

import bitmap.BitmapStore;

public final class BitmapDrawableResource {
    public final Bitmap bitmap;
    public final BitmapStore store;

    public BitmapDrawableResource(Bitmap bitmap, BitmapStore store) {
        this.bitmap = bitmap;
        this.store = store;
    }
}
