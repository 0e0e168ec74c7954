package app.draw;

import mapping.ValueMapper;

/** Casts its input to a byte array. */
public final class ByteArrayCaster implements ValueMapper {
  public static final ByteArrayCaster INSTANCE = new ByteArrayCaster();

  /**
   * Input that is not a byte[] throws ClassCastException; null passes through.
   */
  @Override
  public Object apply(Object input) {
    return (byte[]) input;
  }
}
