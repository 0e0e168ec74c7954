// Stand-in for WorkManager's Operation.State: the state of an enqueued operation.
package draw;

public class TransitionInfoHolder {
}
