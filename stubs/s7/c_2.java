package s7;

/** Stand-in for a library adapter that wraps an owner object. */
public final class c_2 {
    public c_2(Object owner, int kind) {
    }
}
