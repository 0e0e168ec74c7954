// Stand-in for datatransport transport-runtime's Dagger graph: a factory built from a context and two
// providers; kind picks what it makes.
package u3;

public final class ProviderFactory {
    public final Object context;
    public final Object first;
    public final Object second;
    public final int kind;

    public ProviderFactory(Object context, Object first, Object second, int kind) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
