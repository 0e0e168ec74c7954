package app.ads;

import app.func.AnimationTask;
import app.runtime.LambdaBase;

public final class FalseSupplier extends LambdaBase implements AnimationTask {
    public static final FalseSupplier INSTANCE = new FalseSupplier(0);

    @Override // app.func.AnimationTask
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public FalseSupplier(int i) {
        super(i);
    }
}
