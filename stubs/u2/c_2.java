package u2;

/** Stand-in for a library callback that is told of a failure. */
public interface c_2 {
    void e(Throwable error);
}
