// Stand-in for WorkManager's Operation.State.FAILURE: error is its throwable.
package events;

import draw.TransitionInfoHolder;

public class RequestEvent extends TransitionInfoHolder {
    public final Throwable error;

    public RequestEvent(Throwable error) {
        this.error = error;
    }
}
