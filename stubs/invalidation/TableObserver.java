// Stand-in for Room's InvalidationTracker observer of table names.
package invalidation;

public abstract class TableObserver {
}
