// Stand-in for play-services-tasks' com.google.android.gms.tasks.Task: the outcome of an asynchronous
// operation, completed once through a TaskCompletionSource.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;

    public final synchronized boolean isComplete() {
        return complete;
    }

    public final synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public final synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // The library throws RuntimeExecutionException here; this stub wraps the failure in a
            // plain RuntimeException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public final synchronized Exception getException() {
        return exception;
    }

    final synchronized boolean complete(TResult value, Exception failure) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        exception = failure;
        return true;
    }
}
