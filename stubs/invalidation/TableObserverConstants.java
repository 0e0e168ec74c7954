// Stand-in for a constant that the build tool placed beside Room's InvalidationTracker.
package invalidation;

public final class TableObserverConstants {
    private TableObserverConstants() {}

    public static final int ID = 0;
}
