/*
 * An immutable value pairing a bitmap with a RectF of bounds and a float scale. Equality and
 * hashing use all three fields.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class SubjectBitmap {
    public final Bitmap bitmap;
    public final RectF bounds;
    public final float scale;

    public SubjectBitmap(Bitmap bitmap, RectF bounds, float scale) {
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubjectBitmap)) {
            return false;
        }
        SubjectBitmap subjectBitmap = (SubjectBitmap) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bitmap, subjectBitmap.bitmap)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bounds, subjectBitmap.bounds)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the floatToIntBits used in hashCode.
        return Float.compare(this.scale, subjectBitmap.scale) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash combines the fields as (bitmap*31 + bounds)*31 + scale bits, so fields that are
        // equal under equals give equal hashes.
        return Float.floatToIntBits(this.scale) + ((this.bounds.hashCode() + (this.bitmap.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The output uses the labels SubjectsAreaBitmap and rectF, not the field names.
        return "SubjectsAreaBitmap(bitmap=" + this.bitmap + ", rectF=" + this.bounds + ", scale=" + this.scale + ")";
    }
}
