package app.util;

import android.content.Context;
import android.widget.Toast;

// Toasts placed under the action bar, and the small string joins that go with the app's messages.
public final class ToastHelper {
    private ToastHelper() {}

    /** Shows {@code toast} with {@code gravity}, {@code yOffsetDp} dp from that edge and {@code xOffset} px aside. */
    public static void showToast(int yOffsetDp, Context context, Toast toast, int gravity, int xOffset) {
        int y = Math.round(yOffsetDp * context.getResources().getDisplayMetrics().density);
        toast.setGravity(gravity, xOffset, y);
        toast.show();
    }

    /** A file name from its stem, a suffix (such as a counter) and its extension. */
    public static String buildFileName(String stem, Object suffix, String extension) {
        return stem + suffix + extension;
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /** A message of two labelled numbers, e.g. "index: 3, size: 3". */
    public static String concat(String first, int firstValue, String second, int secondValue) {
        return first + firstValue + second + secondValue;
    }
}
