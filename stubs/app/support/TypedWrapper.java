// Stand-in for a small class that the build tool merged from several libraries; kind picks the role: 7 is
// Glide's pool of disk cache write locks, 11 a datatransport factory wrapping a clock.
package app.support;

import java.util.ArrayDeque;

public final class TypedWrapper {
    public final Object value;
    public final int kind;
    private final ArrayDeque<Object> pool = new ArrayDeque<>();

    public TypedWrapper(int kind) {
        this(null, kind);
    }

    public TypedWrapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /** Returns an item to the pool, which keeps at most 10. */
    public void release(Object item) {
        synchronized (pool) {
            if (pool.size() < 10) {
                pool.offer(item);
            }
        }
    }
}
