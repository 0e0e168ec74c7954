/*
 * Holds a TaskCompletionSource alongside the IStatusCallback descriptor passed to its base class.
 */
package app.moduleinstall;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Status callback bound to a task.
 */
public final class StatusTaskCallback extends com.google.android.gms.common.api.internal.e_2 {
    public final TaskCompletionSource completer;

    public StatusTaskCallback(TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.common.api.internal.IStatusCallback", 0);
        this.completer = taskCompletionSource;
    }
}
