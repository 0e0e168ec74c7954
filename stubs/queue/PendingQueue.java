// Stand-in for a queue of Glide internals whose pending work flush hands on (its library role is not known).
package queue;

public class PendingQueue {
    public final java.util.ArrayDeque<Runnable> pending = new java.util.ArrayDeque<>();

    public void flush() {
        Runnable runnable;
        while ((runnable = pending.poll()) != null) {
            runnable.run();
        }
    }
}
