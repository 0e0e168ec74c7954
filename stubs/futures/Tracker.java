// Stand-in for WorkManager's SettableFuture: set completes it, setError fails it.
package futures;

import java.util.concurrent.CompletableFuture;

public final class Tracker extends CompletableFuture<Object> {
    public void set(Object value) {
        complete(value);
    }

    public void setError(Throwable error) {
        completeExceptionally(error);
    }
}
