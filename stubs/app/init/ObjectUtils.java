// Stand-in for play-services-basement's Objects.equal.
package app.init;

public final class ObjectUtils {
    private ObjectUtils() {}

    public static boolean equal(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
