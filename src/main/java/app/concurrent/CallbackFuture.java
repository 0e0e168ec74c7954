package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

// A Future that can run a listener on the given executor.
public interface CallbackFuture extends Future {
    void addListener(Runnable runnable, Executor executor);
}
