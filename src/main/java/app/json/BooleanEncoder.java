/*
 * Writes a Boolean value as JSON true or false through the context's addBoolean. EncoderConfig
 * registers it for Boolean.class, and a non-Boolean value fails the cast.
 */
package app.json;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

import java.io.IOException;

public final class BooleanEncoder implements ValueEncoder {
  public static final BooleanEncoder INSTANCE = new BooleanEncoder();

  @Override
  public final void encode(Object value, Object target) throws IOException {
    ValueEncoderContext context = (ValueEncoderContext) target;
    context.addBoolean(((Boolean) value).booleanValue());
  }
}
