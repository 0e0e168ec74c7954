package app.init;

/** Stand-in for javax.inject.Provider, the Dagger provider: get() gives the provided value. */
public interface Supplier {
    Object get();
}
