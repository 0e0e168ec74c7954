// Stand-in for play-services-tasks' com.google.android.gms.tasks.TaskCompletionSource.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception exception) {
        // The library rejects null; here it completes the task as a success with null.
        if (!task.complete(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(TResult result) {
        return task.complete(result, null);
    }

    public boolean trySetException(Exception exception) {
        return task.complete(null, exception);
    }
}
