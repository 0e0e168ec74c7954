// Stand-in for Glide's ImageHeaderParser: reads an image's orientation from a buffer or a stream.
package load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import bitmap.ArrayPool;

public interface ImageReader {
    int parseBuffer(ByteBuffer buffer, ArrayPool pool) throws IOException;

    int parseStream(InputStream stream, ArrayPool pool) throws IOException;
}
