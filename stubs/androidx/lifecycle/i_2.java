// Stand-in for lifecycle's DispatchQueue as the build tool left it: d is the queue of runnables, a drains it.
package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

public class i_2 {
    public final Queue<Runnable> d = new ArrayDeque<>();

    public void a() {
        Runnable runnable;
        while ((runnable = d.poll()) != null) {
            runnable.run();
        }
    }
}
