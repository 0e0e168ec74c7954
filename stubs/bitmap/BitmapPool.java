// Stand-in for Glide's LruPoolStrategy (how a bitmap pool keys its bitmaps): recycleBitmap is put,
// getBitmap2 get, describeSizeKey and getBitmapKey logBitmap, getBitmapSize getSize.
package bitmap;

import android.graphics.Bitmap;

public interface BitmapPool {
    void recycleBitmap(Bitmap bitmap);

    Bitmap getBitmap2(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String describeSizeKey(int width, int height, Bitmap.Config config);

    String getBitmapKey(Bitmap bitmap);

    int getBitmapSize(Bitmap bitmap);
}
