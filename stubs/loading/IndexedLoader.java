package loading;

import java.util.concurrent.Callable;

import app.support.LoaderOptions;

/** Stand-in for the ML Kit task that ModuleLoader schedules on its options; it reads nothing here. */
public final class IndexedLoader implements Callable {
    public IndexedLoader(LoaderOptions options, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
