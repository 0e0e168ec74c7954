// Stand-in for play-services-tasks' com.google.android.gms.tasks.Tasks.
package com.google.android.gms.tasks;

/**
 * Only forResult of the library's methods is present.
 */
public final class Tasks {
    private Tasks() {}

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }
}
