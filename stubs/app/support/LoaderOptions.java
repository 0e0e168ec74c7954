package app.support;

/** Stand-in for ML Kit's SharedPrefManager, which ModuleLoader is given. */
public final class LoaderOptions {
}
