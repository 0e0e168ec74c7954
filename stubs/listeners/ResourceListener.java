// Stand-in for Glide's Downsampler.DecodeCallbacks.
package listeners;

import android.graphics.Bitmap;

import bitmap.BitmapStore;

public interface ResourceListener {
    void resetLength();

    void verifyBitmapCallback(Bitmap bitmap, BitmapStore store);
}
