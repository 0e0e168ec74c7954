package app.init;

/** Stand-in for a library type that a provider of AppComponentFactory gives. */
public final class Preview {
}
