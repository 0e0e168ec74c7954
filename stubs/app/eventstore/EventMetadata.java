// Stand-in for datatransport's event metadata entry: a name and a value.
package app.eventstore;

public final class EventMetadata {
    public final String key;
    public final String value;

    public EventMetadata(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
