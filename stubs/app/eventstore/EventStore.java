// Stand-in for datatransport's SQLiteEventStore: encoding is its default (protobuf) encoding.
package app.eventstore;

import app.transport.Encoding;

public final class EventStore {
    private EventStore() {}

    public static final Encoding encoding = new Encoding("proto");
}
