package app.draw;

/** Stand-in for the ML Kit set-up step that ModuleLoader runs before it starts its tasks. */
public final class LoaderSetup {
    public static void ensureReady() {
    }
}
