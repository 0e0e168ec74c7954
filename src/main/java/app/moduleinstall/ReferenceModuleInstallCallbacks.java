/*
 * Saves the module status delivered through onModuleStatus into a shared AtomicReference, when one
 * is sent, and completes the task from the status with a null value.
 */
package app.moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

import app.init.Preconditions;

import app.download.VersionUtils;

import app.installresult.RequestResult;

/**
 * Stores the received module status in a reference and completes the task.
 */
public final class ReferenceModuleInstallCallbacks extends ModuleInstallCallbacksStub {
    public final TaskCompletionSource completer;
    public final AtomicReference result;

    @Override
    public void onModuleStatus(Status status, RequestResult requestResult) {
        // A null requestResult leaves whatever the reference already held in place.
        if (requestResult != null) {
            this.result.set(requestResult);
        }
        // The task's value is null, so the RequestResult is available only through the reference.
        VersionUtils.completeTask(status, null, this.completer);
        if (status.b > 0 || (requestResult != null && requestResult.available)) {
            Preconditions.checkNotNull(null, "Listener must not be null");
            throw null;
        }
    }

    public ReferenceModuleInstallCallbacks(ModuleInstallClient moduleInstallClient, AtomicReference atomicReference, TaskCompletionSource taskCompletionSource) {
        super();
        this.result = atomicReference;
        this.completer = taskCompletionSource;
    }
}
