// Stand-in for a registry that the build tool merged into a library (its role is not known); it is built
// with the adapter that owns it.
package app.pooling;

public final class PoolRegistry {
    public final Object owner;

    public PoolRegistry(Object owner) {
        this.owner = owner;
    }
}
