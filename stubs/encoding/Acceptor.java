package encoding;

import java.io.IOException;

/** Stand-in for firebase-encoders' ObjectEncoder: writes the fields of an object. */
public interface Acceptor {
    void encode(Object value, Object context) throws IOException;
}
