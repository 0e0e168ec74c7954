package app.download;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Stand-in for the library's thread factory of AdOverlayLauncher's executor. */
public final class WorkerThreads {
    public static final ThreadFactory factory = Executors.defaultThreadFactory();
}
