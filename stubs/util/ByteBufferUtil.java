// Stand-in for Glide's ByteBufferUtil.rewind.
package util;

import java.nio.ByteBuffer;

public final class ByteBufferUtil {
    private ByteBufferUtil() {}

    public static ByteBuffer resetPosition(ByteBuffer buffer) {
        return (ByteBuffer) buffer.position(0);
    }
}
