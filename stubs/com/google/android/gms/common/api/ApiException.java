// Stand-in for play-services-basement's com.google.android.gms.common.api.ApiException: a failed Status as
// an exception.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.b + ": " + status.message);
        this.status = status;
    }
}
