// Stand-in for datatransport transport-runtime's Dagger graph: a factory built from four providers.
package g2;

public final class ServiceHolder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ServiceHolder(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
