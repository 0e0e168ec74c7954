package app.draw;

import androidx.arch.core.util.Function;

/** Casts its input to a byte array. */
public final class ByteArrayCaster implements Function {
  public static final ByteArrayCaster INSTANCE = new ByteArrayCaster();

  /**
   * Input that is not a byte[] throws ClassCastException; null passes through.
   */
  @Override
  public Object apply(Object input) {
    return (byte[]) input;
  }
}
