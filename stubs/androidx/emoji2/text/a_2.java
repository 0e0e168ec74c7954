// Stand-in for emoji2's ConcurrencyHelpers thread factory, under the name the build tool gave it: named
// threads at the given priority.
package androidx.emoji2.text;

import java.util.concurrent.ThreadFactory;

public final class a_2 implements ThreadFactory {
    public final String name;
    public final int priority;

    public a_2(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setPriority(Thread.NORM_PRIORITY + priority);
        return thread;
    }
}
