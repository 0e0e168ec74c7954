/*
 * Holds one shared Acceptor INSTANCE. Loading the class also runs a three-step po0 chain over
 * SchemaTarget.class.
 */
package app.draw;

import com.google.android.gms.internal.ads.po0;
import com.google.android.gms.internal.ads.qh0;

import encoding.AcceptContext;
import encoding.Acceptor;

public final class ThreeStepSchemaD implements Acceptor {

	public static final ThreeStepSchemaD INSTANCE;

	static {
		INSTANCE = new ThreeStepSchemaD();
		// b takes 1, 2 and 3 in turn. After each of the first two steps, the qh0.r result goes
		// through qh0.h with 14 to give the next step's builder. Only the step-3 result reaches
		// qh0.z.
		po0 builder = new po0(14);
		builder.b = 1;
		builder = qh0.h(qh0.r(SchemaTarget.class, builder.o()), 14);
		builder.b = 2;
		builder = qh0.h(qh0.r(SchemaTarget.class, builder.o()), 14);
		builder.b = 3;
		qh0.z(qh0.r(SchemaTarget.class, builder.o()));
	}

	public ThreeStepSchemaD() {
	}

	@Override
	public final void encode(Object obj, Object obj2) {
		qh0.x(obj);
		AcceptContext context = (AcceptContext) obj2;
		throw null;
	}
}
