/*
 * Receives binder transactions under the module install callbacks descriptor and routes codes 1
 * and 2 to onInstallResult and onModuleStatus. Each handled code reads a Status, then its payload
 * parcelable, then calls finishReading. Codes 3 and 4 read their arguments and then throw
 * UnsupportedOperationException, and any other code returns false. onInstallResult throws by
 * default, so a subclass must override each callback it wants to receive.
 */
package app.moduleinstall;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import app.binder.BinderStub;
import app.binder.ParcelHelper;

import app.installresult.PendingResult;
import app.installresult.RequestResult;
import app.installresult.StatusResult;

/**
 * Dispatches incoming transactions to the callbacks; codes 3 and 4 are not supported.
 */
public abstract class ModuleInstallCallbacksStub extends BinderStub implements ModuleInstallCallbacks {
    public ModuleInstallCallbacksStub() {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 0);
    }

    @Override
    public void onInstallResult(Status status, StatusResult statusResult) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        // Each case must read in the sender's order: the Status first, then the payload, then
        // finishReading.
        switch (code) {
            case 1:
                Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                StatusResult statusResult = (StatusResult) ParcelHelper.readParcelable(parcel, StatusResult.CREATOR);
                ParcelHelper.finishReading(parcel);
                onInstallResult(status, statusResult);
                return true;
            case 2:
                Status status2 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                RequestResult moduleStatusResult = (RequestResult) ParcelHelper.readParcelable(parcel, RequestResult.CREATOR);
                ParcelHelper.finishReading(parcel);
                onModuleStatus(status2, moduleStatusResult);
                return true;
            // The arguments are consumed before throwing, so the parcel is read in full even
            // though the call is refused.
            case 3:
                Status status3 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                PendingResult pendingCall = (PendingResult) ParcelHelper.readParcelable(parcel, PendingResult.CREATOR);
                ParcelHelper.finishReading(parcel);
                throw new UnsupportedOperationException();
            case 4:
                Status status4 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.finishReading(parcel);
                throw new UnsupportedOperationException();
            default:
                return false;
        }
    }
}
