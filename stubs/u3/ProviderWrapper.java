// Stand-in for datatransport transport-runtime's Dagger graph: a factory wrapping another one.
package u3;

public final class ProviderWrapper {
    public final Object context;
    public final int kind;
    public final ProviderFactory factory;

    public ProviderWrapper(Object context, int kind, ProviderFactory factory) {
        this.context = context;
        this.kind = kind;
        this.factory = factory;
    }
}
