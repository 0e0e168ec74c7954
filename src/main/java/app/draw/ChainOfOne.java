/*
 * Singleton acceptor whose class initializer runs a single builder step over SchemaTarget, once
 * per class load.
 */
package app.draw;

import encoding.Acceptor;
import encoding.AcceptContext;
import com.google.android.gms.internal.ads.po0;
import com.google.android.gms.internal.ads.qh0;

/** Acceptor whose static setup builds a SchemaTarget descriptor tagged 1. */
public final class ChainOfOne implements Acceptor {
  /**
   * Created before the static block, as static initializers run in textual order.
   */
  public static final ChainOfOne INSTANCE = new ChainOfOne();

  static {
    po0 builder1 = new po0(14);
    builder1.b = 1;
    qh0.z(qh0.r(SchemaTarget.class, builder1.o()));
  }

  @Override
  public void encode(Object out, Object in) {
    qh0.x(out);
    AcceptContext ctx = (AcceptContext) in;
    throw null;
  }
}
