// Stand-in for datatransport transport-runtime's Dagger graph: the factory of its default executor.
package t3;

public final class Defaults {
    public static final Defaults instance = new Defaults();
}
