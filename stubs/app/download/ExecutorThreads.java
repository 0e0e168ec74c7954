package app.download;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

// Stand-in declaration for a library internal (renamed by the build tool) that app.factory.CursorImageMapper implements or uses; no screen reaches it.
public final class ExecutorThreads {
    private ExecutorThreads() {}

    public static final ThreadFactory factory = Executors.defaultThreadFactory();
}
