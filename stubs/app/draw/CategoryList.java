package app.draw;

/** Stand-in for the ML Kit telemetry type of ParsedConfig.category. */
public final class CategoryList {
}
