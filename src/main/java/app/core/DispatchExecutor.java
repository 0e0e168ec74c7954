/*
 * Runs each submitted runnable according to a fixed mode: on a new thread per call, posted to the
 * main-thread handler, or synchronously on the caller's thread.
 */
package app.core;

import java.util.concurrent.Executor;

import app.mainthread.MainThread;

public final class DispatchExecutor implements Executor {

    // 0 runs on a new thread, 1 on the main thread, anything else inline.
    public final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        Thread thread;
        switch (mode) {
            // Unknown modes fall through to the inline case together with 2.
            default:
            case 2:
                runnable.run();
                break;
            case 1:
                MainThread.getHandler().post(runnable);
                break;
            case 0:
                thread = new Thread(runnable);
                thread.start();
                break;
        }
    }
}
