package app.draw;

/** Stand-in for the ML Kit listener that ModuleLoader is given (also named ModuleLoadListener there). */
public interface LoadListener {
}
