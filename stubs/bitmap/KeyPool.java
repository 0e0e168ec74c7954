// Stand-in for Glide's AttributeStrategy.KeyPool: a queue of keys for reuse; create makes a new one.
package bitmap;

import java.util.ArrayDeque;
import java.util.Queue;

public final class KeyPool {
    public final Queue<Object> queue = new ArrayDeque<>();
    public final int kind;

    public KeyPool(int kind) {
        this.kind = kind;
    }

    public Object create() {
        return new SizeKey(this);
    }
}
