// Stand-in for play-services-basement's SafeParcelWriter: each field is an int header (id in the low 16
// bits, size in the high 16 bits, or 0xFFFF there and the size in the next int) followed by its data.
package app.config;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelWriter {
    private ParcelWriter() {}

    public static void writeFieldHeader(Parcel dest, int id, int size) {
        if (size >= 0xFFFF) {
            dest.writeInt(0xFFFF0000 | id);
            dest.writeInt(size);
        } else {
            dest.writeInt((size << 16) | id);
        }
    }

    private static int beginField(Parcel dest, int id) {
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    private static void finishField(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel dest, int id) {
        return beginField(dest, id);
    }

    public static void finishObjectHeader(Parcel dest, int start) {
        finishField(dest, start);
    }

    /**
     * Null values are always left out by these writers, whereas SafeParcelWriter's writeString,
     * writeBinder, writeBundle, writeParcelable, writeTypedArray and writeTypedList take a
     * writeNull flag and, when it is set, write an empty field header for null.
     */
    public static void writeString(Parcel dest, int id, String value) {
        if (value != null) {
            int start = beginField(dest, id);
            dest.writeString(value);
            finishField(dest, start);
        }
    }

    public static void writeBinder(Parcel dest, int id, IBinder value) {
        if (value != null) {
            int start = beginField(dest, id);
            dest.writeStrongBinder(value);
            finishField(dest, start);
        }
    }

    public static void writeBundle(Parcel dest, int id, Bundle value) {
        if (value != null) {
            int start = beginField(dest, id);
            dest.writeBundle(value);
            finishField(dest, start);
        }
    }

    public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginField(dest, id);
            value.writeToParcel(dest, flags);
            finishField(dest, start);
        }
    }

    public static void writeTypedArray(Parcel dest, int id, Parcelable[] values, int flags) {
        if (values != null) {
            int start = beginField(dest, id);
            dest.writeInt(values.length);
            for (Parcelable value : values) {
                writeItem(dest, value, flags);
            }
            finishField(dest, start);
        }
    }

    public static void writeList(Parcel dest, int id, List values) {
        if (values != null) {
            int start = beginField(dest, id);
            dest.writeInt(values.size());
            for (Object value : values) {
                writeItem(dest, (Parcelable) value, 0);
            }
            finishField(dest, start);
        }
    }

    // An item is 0 when null, else 1, its size and its own data.
    private static void writeItem(Parcel dest, Parcelable value, int flags) {
        if (value == null) {
            dest.writeInt(0);
            return;
        }
        int sizePosition = dest.dataPosition();
        dest.writeInt(1);
        int start = dest.dataPosition();
        value.writeToParcel(dest, flags);
        int end = dest.dataPosition();
        dest.setDataPosition(sizePosition);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }
}
