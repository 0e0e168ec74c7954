// Stand-in for Glide's Util: a bitmap's size in bytes, the hex digits and the shared SHA-256 hex buffer.
package util;

import android.graphics.Bitmap;

public final class ImageUtil {
    private ImageUtil() {}

    public static final char[] hexDigits = "0123456789abcdef".toCharArray();
    public static final char[] hexBuffer = new char[64];

    public static int getSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
