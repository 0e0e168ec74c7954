/*
 * Completes one task from a module install callback through VersionUtils.completeTask. Kind 0
 * answers onInstallResult with the StatusResult, and kind 1 answers onModuleStatus with the
 * RequestResult. The callback that does not match the kind refuses the call with
 * UnsupportedOperationException.
 */
package app.moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.download.VersionUtils;

import app.installresult.RequestResult;
import app.installresult.StatusResult;

/**
 * Completes a task from the callback that matches kind; the other callback is unsupported.
 */
public final class TaskModuleInstallCallbacks extends ModuleInstallCallbacksStub {
    public final int kind;
    public final TaskCompletionSource completer;

    @Override
    public void onInstallResult(Status status, StatusResult statusResult) {
        // Only kind 0 handles this callback; any other kind falls through to the base method,
        // which throws UnsupportedOperationException.
        switch (this.kind) {
            case 0:
                VersionUtils.completeTask(status, statusResult, this.completer);
                break;
            default:
                super.onInstallResult(status, statusResult);
                throw null;
        }
    }

    @Override
    public void onModuleStatus(Status status, RequestResult requestResult) {
        // Any kind other than 1, including 0, refuses this callback.
        if (this.kind != 1) {
            throw new UnsupportedOperationException();
        }
        VersionUtils.completeTask(status, requestResult, this.completer);
    }

    public TaskModuleInstallCallbacks(TaskCompletionSource taskCompletionSource, int kind) {
        super();
        this.kind = kind;
        this.completer = taskCompletionSource;
    }
}
