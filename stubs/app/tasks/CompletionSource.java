// Stand-in for Play Core's own TaskCompletionSource.
package app.tasks;

public class CompletionSource {
    private boolean complete;
    private Exception exception;

    /**
     * Records the failure but notifies no listeners.
     */
    public final synchronized void setException(Exception failure) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        exception = failure;
    }
}
