package callables;

import java.util.concurrent.Callable;

/** Stand-in for the ML Kit task that ModuleLoader schedules on its owner; it reads nothing here. */
public final class IndexedCallable implements Callable {
    public IndexedCallable(Object owner, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
