// Stand-in for ML Kit common's MLTaskExecutor: runs callables one after another on its worker thread
// and hands back a task that completes with each one's result.
package app.support;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MlKitExecutor {
    private static final MlKitExecutor instance = new MlKitExecutor();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "MlKitExecutor");
        thread.setDaemon(true);
        return thread;
    });

    public static MlKitExecutor getInstance() {
        return instance;
    }

    public <T> Task<T> executeAsync(Callable<T> callable) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        worker.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
