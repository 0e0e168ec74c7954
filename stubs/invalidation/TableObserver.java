// Stand-in for Room's InvalidationTracker observer of table names.
package invalidation;

public abstract class TableObserver {
    /** Tells the observers of these tables that they changed. */
    public abstract void notifyObserversByTableNames(String... tables);
}
