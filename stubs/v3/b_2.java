package v3;

/** Stand-in for a Dagger factory of the datatransport graph. */
public interface b_2 {
    Object get();
}
