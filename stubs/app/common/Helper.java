package app.common;

/** Stand-in for a library type that AppComponentFactory passes to its component. */
public final class Helper {
}
