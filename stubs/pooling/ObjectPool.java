// Stand-in for Glide's ModelLoaderRegistry.ModelLoaderCache (guess); kind picks its role.
package pooling;

import java.util.HashMap;

public final class ObjectPool {
    public final int kind;
    public final HashMap<Object, Object> cache = new HashMap<>();

    public ObjectPool(int kind) {
        this.kind = kind;
    }
}
