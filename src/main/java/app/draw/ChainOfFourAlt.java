/*
 * Singleton acceptor; loading the class runs four builder steps against SchemaTarget, each
 * starting from the prior step's output.
 */
package app.draw;

import encoding.Acceptor;
import encoding.AcceptContext;
import com.google.android.gms.internal.ads.po0;
import com.google.android.gms.internal.ads.qh0;

/** Acceptor whose static setup builds SchemaTarget descriptors tagged 1 to 4. */
public final class ChainOfFourAlt implements Acceptor {
  /**
   * Assigned ahead of the static block, since static initializers run in source order.
   */
  public static final ChainOfFourAlt INSTANCE = new ChainOfFourAlt();

  static {
    po0 builder1 = new po0(14);
    builder1.b = 1;
    // Seeded from builder1's output, so keep this order intact.
    po0 builder2 = qh0.h(qh0.r(SchemaTarget.class, builder1.o()), 14);
    builder2.b = 2;
    po0 builder3 = qh0.h(qh0.r(SchemaTarget.class, builder2.o()), 14);
    builder3.b = 3;
    po0 builder4 = qh0.h(qh0.r(SchemaTarget.class, builder3.o()), 14);
    builder4.b = 4;
    qh0.z(qh0.r(SchemaTarget.class, builder4.o()));
  }

  @Override
  public void encode(Object out, Object in) {
    qh0.x(out);
    AcceptContext ctx = (AcceptContext) in;
    throw null;
  }
}
