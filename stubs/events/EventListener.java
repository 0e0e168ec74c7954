// Stand-in for WorkManager's Operation: DEFAULT is its IN_PROGRESS state.
package events;

import draw.TransitionInfoHolder;

public interface EventListener {
    TransitionInfoHolder DEFAULT = new TransitionInfoHolder();
}
