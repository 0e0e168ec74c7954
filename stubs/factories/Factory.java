// Stand-in for a Glide FactoryPools.Factory that the build tool merged with others; kind picks what it makes.
package factories;

public final class Factory {
    public final Object owner;
    public final int kind;

    public Factory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
