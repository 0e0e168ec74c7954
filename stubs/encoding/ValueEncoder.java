package encoding;

import java.io.IOException;

/** Stand-in for firebase-encoders' ValueEncoder: writes an object as one value. */
public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
