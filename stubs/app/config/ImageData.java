// Stand-in for a safe parcelable of an outside library (guess: an ML Kit segmentation result); fields in the
// order its creator passes them.
package app.config;

import android.graphics.Bitmap;
import java.util.ArrayList;

public class ImageData {
    public final ArrayList items;
    public final float[] values;
    public final Bitmap bitmap;
    public final ArrayList floats;

    public ImageData(ArrayList items, float[] values, Bitmap bitmap, ArrayList floats) {
        this.items = items;
        this.values = values;
        this.bitmap = bitmap;
        this.floats = floats;
    }
}
