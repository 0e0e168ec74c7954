/*
 * Function adapter whose delegate is always the shared FalseSupplier. Every FalseKey therefore
 * equals every other FalseKey, and all share FalseSupplier.INSTANCE's hash code; a FalseKey never
 * compares equal to any other type.
 */
package app.ads;

import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

public final class FalseKey implements FunctionAdapter {
    @Override // app.runtime.FunctionWrapper
    public final Function getFunctionDelegate() {
        return FalseSupplier.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if ((obj instanceof FalseKey) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(FalseSupplier.INSTANCE, ((FunctionAdapter) obj).getFunctionDelegate())) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return FalseSupplier.INSTANCE.hashCode();
    }
}
