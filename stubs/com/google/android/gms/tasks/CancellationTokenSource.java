// Stand-in for play-services-tasks' com.google.android.gms.tasks.CancellationTokenSource.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private volatile boolean cancelled;

    private final CancellationToken token = new CancellationToken() {
        @Override
        public boolean isCancellationRequested() {
            return cancelled;
        }
    };

    public CancellationToken getToken() {
        return token;
    }

    public void cancel() {
        // Only sets the flag; unlike the library, no listeners are told.
        cancelled = true;
    }
}
