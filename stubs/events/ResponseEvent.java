// Stand-in for WorkManager's Operation.State.SUCCESS.
package events;

import draw.TransitionInfoHolder;

public class ResponseEvent extends TransitionInfoHolder {
}
