// Stand-in for a safe parcelable of an outside library (guess: an ML Kit subject with its confidence mask);
// fields in the order its creator passes them.
package app.config;

import android.graphics.Bitmap;
import android.os.Parcelable;

import app.parcelable.ParcelableCreator;

public class BitmapData {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(16);
    public final float[] values;
    public final Bitmap bitmap;
    public final int field3;
    public final int field4;
    public final int field5;
    public final int field6;
    public final int field7;

    public BitmapData(float[] values, Bitmap bitmap, int field3, int field4, int field5, int field6, int field7) {
        this.values = values;
        this.bitmap = bitmap;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
    }
}
