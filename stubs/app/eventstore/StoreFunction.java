// Stand-in for datatransport's SQLiteEventStore.Function.
package app.eventstore;

public interface StoreFunction {
    Object apply(Object value);
}
