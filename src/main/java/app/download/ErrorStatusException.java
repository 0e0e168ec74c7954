/*
 * Exception type derived from w61 that keeps a second error code, a timestamp and a detail string,
 * beside the code and message it hands to w61.
 */
package app.download;

import com.google.android.gms.internal.ads.w61;

public final class ErrorStatusException extends w61 {
    public final int errorCode;
    public final long timestamp;
    public final String detail;

    public ErrorStatusException(int code, String message, int errorCode, long timestamp, String detail) {
        super(code, message);
        this.errorCode = errorCode;
        this.timestamp = timestamp;
        this.detail = detail;
    }
}
