package app.draw;

/** Stand-in for the ML Kit type of ModuleLoader.sharedHelper. */
public final class SharedState {
}
