package encoding;

import java.io.IOException;

/** Stand-in for firebase-encoders' ValueEncoderContext (addString, addBoolean = add). */
public interface ValueEncoderContext {
    ValueEncoderContext addString(String value) throws IOException;

    ValueEncoderContext addBoolean(boolean value) throws IOException;
}
