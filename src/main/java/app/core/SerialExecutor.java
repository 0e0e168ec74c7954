/*
 * Executes runnables through a delegate, either one at a time or by plain forwarding with failure
 * reporting, depending on the constructor. In modes 0 and 1, each runnable is wrapped in a
 * DispatchTask and queued under lock. Only when no task is active does startNext poll the next
 * wrapper, record it as active and hand it to the delegate. In mode 2 the fields are reused: lock
 * holds a cancellation token, tasks holds its source, and active holds a completion source. There,
 * a rejected runnable cancels or fails that task before the exception is rethrown.
 */
package app.core;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class SerialExecutor implements Executor {

    // 0 and 1 run tasks one after another; 2 forwards and reports rejection to a task.
    public final int mode;
    public final Executor delegate;
    public final Object lock;
    public final Object tasks;
    public Object active;

    public SerialExecutor(DispatchExecutor delegate) {
        mode = 0;
        lock = new Object();
        tasks = new ArrayDeque();
        this.delegate = delegate;
    }

    private void offerTask(Runnable runnable) {
        synchronized (this.lock) {
            ((Queue) this.tasks).add(new DispatchTask(this, 0, runnable));
            // If another task is active, the new one waits in the queue; it starts at once only
            // when none is active.
            if (this.active == null) {
                this.startNext();
            }
        }
    }

    private void scheduleNext() {
        synchronized (this.lock) {
            Object next = ((Queue) this.tasks).poll();
            this.active = next;
            if (next != null) {
                this.delegate.execute((Runnable) next);
            }
        }
    }

    public final void startNext() {
        switch (this.mode) {
        default:
            synchronized (this.lock) {
                Object next = ((ArrayDeque) this.tasks).poll();
                this.active = next;
                if (next != null) {
                    this.delegate.execute((Runnable) next);
                }
            }
            return;
        case 0:
            this.scheduleNext();
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
        default:
            Executor executor = this.delegate;

            try {
                executor.execute(runnable);
            } catch (RuntimeException exception) {
                // If cancellation was requested, the source is cancelled; otherwise the completion
                // source receives the exception. In both cases the caller still gets the
                // exception.
                if (((CancellationToken) this.lock).isCancellationRequested()) {
                    ((CancellationTokenSource) this.tasks).cancel();
                } else {
                    ((TaskCompletionSource) this.active).setException(exception);
                }

                throw exception;
            }
            break;
        case 1:
            // A null command throws here, before anything is queued.
            Intrinsics.checkNotNull(runnable, "command");
            synchronized (this.lock) {
                ((ArrayDeque) this.tasks).offer(new DispatchTask(this, runnable));
                if (this.active == null) {
                    this.startNext();
                }
            }
            break;
        case 0:
            this.offerTask(runnable);
        }

    }

    public SerialExecutor(Executor executor, CancellationToken token, CancellationTokenSource tokenSource, TaskCompletionSource completionSource) {
        this.mode = 2;
        this.delegate = executor;
        this.lock = token;
        this.tasks = tokenSource;
        this.active = completionSource;
    }
}
