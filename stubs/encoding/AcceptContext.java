package encoding;

import java.io.IOException;

/** Stand-in for firebase-encoders' ObjectEncoderContext (addField = add(FieldDescriptor, Object)). */
public interface AcceptContext {
    AcceptContext addField(FieldDescriptor descriptor, Object value) throws IOException;

    AcceptContext addLongField(FieldDescriptor descriptor, long value) throws IOException;
}
