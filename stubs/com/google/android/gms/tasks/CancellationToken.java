// Stand-in for play-services-tasks' com.google.android.gms.tasks.CancellationToken.
package com.google.android.gms.tasks;

/**
 * Lacks the library's onCanceledRequested listener.
 */
public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();
}
