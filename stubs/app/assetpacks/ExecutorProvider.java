package app.assetpacks;

/** Stand-in for a library provider of a single-thread executor. */
public interface ExecutorProvider {
    Object createExecutor();
}
