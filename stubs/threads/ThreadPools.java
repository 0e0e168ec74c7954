// Stand-in for Glide's FactoryPools.threadSafe: a synchronized pool of the given size.
package threads;

import androidx.core.util.Pools;

import factories.Factory;

public final class ThreadPools {
    private ThreadPools() {}

    public static Pools.Pool create(int size, Factory factory) {
        return new Pools.SynchronizedPool(size);
    }
}
