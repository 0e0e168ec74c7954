/*
 * Singleton acceptor; loading the class runs two builder steps against SchemaTarget, the second
 * starting from the first step's output.
 */
package app.draw;

import encoding.Acceptor;
import encoding.AcceptContext;
import com.google.android.gms.internal.ads.po0;
import com.google.android.gms.internal.ads.qh0;

/** Acceptor whose static setup builds SchemaTarget descriptors tagged 1 to 2. */
public final class ChainOfTwoAlt implements Acceptor {
  /**
   * Assigned ahead of the static block, because static initializers run in source order.
   */
  public static final ChainOfTwoAlt INSTANCE = new ChainOfTwoAlt();

  static {
    po0 builder1 = new po0(14);
    builder1.b = 1;
    po0 builder2 = qh0.h(qh0.r(SchemaTarget.class, builder1.o()), 14);
    builder2.b = 2;
    qh0.z(qh0.r(SchemaTarget.class, builder2.o()));
  }

  @Override
  public void encode(Object out, Object in) {
    qh0.x(out);
    AcceptContext ctx = (AcceptContext) in;
    throw null;
  }
}
