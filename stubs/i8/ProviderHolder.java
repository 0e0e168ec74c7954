// Stand-in for datatransport transport-runtime's Dagger graph: a provider that holds the factory it makes its
// value with.
package i8;

public final class ProviderHolder {
    public final Object factory;

    public ProviderHolder(Object factory) {
        this.factory = factory;
    }
}
