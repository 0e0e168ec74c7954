/*
 * Zero-argument Kotlin function that always returns Boolean.FALSE. INSTANCE is the one shared
 * object, built with arity 0.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseSupplier extends Lambda implements Function0 {
    public static final FalseSupplier INSTANCE = new FalseSupplier(0);

    @Override // app.func.AnimationTask
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public FalseSupplier(int i) {
        super(i);
    }
}
