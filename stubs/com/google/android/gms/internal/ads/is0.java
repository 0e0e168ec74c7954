package com.google.android.gms.internal.ads;

/**
 * Stand-in for the class is0 of the ad SDK's package, into which the build tool merged small
 * helpers of other libraries that the library code here calls: Dagger's null check of provided
 * values, list index checks and a little-endian read.
 */
public final class is0 {
    private is0() {}

    /** Reads an unsigned little-endian 16-bit value at {@code offset}. */
    public static int readUnsignedShortLE(int offset, byte[] buffer) {
        return (buffer[offset] & 0xFF) | (buffer[offset + 1] & 0xFF) << 8;
    }

    public static <T> T checkNotNullFromProvides(T value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size)
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
    }
}
