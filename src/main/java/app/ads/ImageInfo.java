/*
 * Immutable value holding an image's width, height and MIME type, with field-by-field equality,
 * hashing and a toString that lists all three.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class ImageInfo {
    public final int width;
    public final int height;
    public final String mimeType;

    public ImageInfo(int width, int height, String mimeType) {
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageInfo)) {
            return false;
        }
        ImageInfo imageInfo = (ImageInfo) obj;
        if (this.width != imageInfo.width) {
            return false;
        }
        if (this.height != imageInfo.height) {
            return false;
        }
        // areEqual tolerates a null mimeType on either side, and two nulls compare equal.
        if (Intrinsics.areEqual(this.mimeType, imageInfo.mimeType)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls mimeType.hashCode directly, so mimeType must be non-null.
        // Example: width 2 and height 3 give (2*31+3)*31 = 2015, plus the type's hash.
        return this.mimeType.hashCode() + (((this.width * 31) + this.height) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BasicImageInfo(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", mimeType=");
        return sb.append(this.mimeType).append(")").toString();
    }
}
