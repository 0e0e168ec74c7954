package app.ads;

import app.core.FunctionMarker;
import app.runtime.Checks;
import app.runtime.FunctionWrapper;

public final class FalseKey implements FunctionWrapper {
    @Override // app.runtime.FunctionWrapper
    public final FunctionMarker getFunction() {
        return FalseSupplier.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if ((obj instanceof FalseKey) && (obj instanceof FunctionWrapper) && Checks.areEqual(FalseSupplier.INSTANCE, ((FunctionWrapper) obj).getFunction())) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return FalseSupplier.INSTANCE.hashCode();
    }
}
