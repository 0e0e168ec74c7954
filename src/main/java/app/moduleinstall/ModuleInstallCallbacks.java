/*
 * Binder interface for returned results: onInstallResult delivers a Status with a StatusResult,
 * and onModuleStatus delivers a Status with a RequestResult.
 */
package app.moduleinstall;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import app.installresult.RequestResult;
import app.installresult.StatusResult;

/**
 * Binder callbacks that deliver module install results.
 */
public interface ModuleInstallCallbacks extends IInterface {
    void onInstallResult(Status status, StatusResult statusResult);

    void onModuleStatus(Status status, RequestResult requestResult);
}
