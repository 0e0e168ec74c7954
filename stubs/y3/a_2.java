package y3;

/** Stand-in for datatransport's EventStoreConfig; f is its default instance. */
public final class a_2 {
    public static final a_2 f = new a_2();
}
