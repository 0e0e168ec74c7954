/*
 * Writes a String value as a JSON string through the context's addString; EncoderConfig registers
 * it for String.class.
 */
package app.json;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

import java.io.IOException;

public final class StringEncoder implements ValueEncoder {
  public static final StringEncoder INSTANCE = new StringEncoder();

  @Override
  public final void encode(Object value, Object target) throws IOException {
    ValueEncoderContext context = (ValueEncoderContext) target;
    context.addString((String) value);
  }
}
