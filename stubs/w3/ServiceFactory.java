// Stand-in for datatransport transport-runtime's Dagger graph: a factory built from four providers; kind
// picks what it makes.
package w3;

public final class ServiceFactory {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ServiceFactory(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }
}
