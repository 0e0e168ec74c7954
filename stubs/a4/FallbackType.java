// Stand-in for datatransport transport-runtime's Dagger graph: the type of its monotonic clock provider.
package a4;

public final class FallbackType {
}
