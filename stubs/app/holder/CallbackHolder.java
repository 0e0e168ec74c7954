// Stand-in for play-services-base's SignInResponse.
package app.holder;

import app.availability.ErrorInfo;
import app.parcelable.CallbackRequest;

/**
 * Unlike SignInResponse, this holder is not parcelable; it only keeps its three values.
 */
public class CallbackHolder {
    public final int version;
    public final ErrorInfo connectionResult;
    public final CallbackRequest response;

    public CallbackHolder(int version, ErrorInfo connectionResult, CallbackRequest response) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.response = response;
    }
}
