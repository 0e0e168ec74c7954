/*
 * Holds one shared Acceptor INSTANCE. Loading the class builds a po0 with 14, sets b to 1, and
 * passes the qh0.r result for SchemaTarget.class to qh0.z.
 */
package app.draw;

import com.google.android.gms.internal.ads.po0;
import com.google.android.gms.internal.ads.qh0;

import encoding.AcceptContext;
import encoding.Acceptor;

public final class OneStepSchema implements Acceptor {

	public static final OneStepSchema INSTANCE;

	static {
		INSTANCE = new OneStepSchema();
		po0 builder = new po0(14);
		builder.b = 1;
		qh0.z(qh0.r(SchemaTarget.class, builder.o()));
	}

	public OneStepSchema() {
	}

	@Override
	public final void encode(Object obj, Object obj2) {
		qh0.x(obj);
		AcceptContext context = (AcceptContext) obj2;
		throw null;
	}
}
