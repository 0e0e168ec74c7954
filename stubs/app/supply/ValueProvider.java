package app.supply;

// Stand-in declaration for a library internal (renamed by the build tool) that app.factory.CursorImageMapper implements or uses; no screen reaches it.
// A provider of one value (javax.inject.Provider / dagger Factory).
public interface ValueProvider {
    Object get();
}
