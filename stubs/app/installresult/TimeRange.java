// Stand-in for play-services-base's ModuleInstallStatusUpdate (session id, install state, bytes downloaded
// and to download, error code). Formerly named app.result.TimeRange.
package app.installresult;

public class TimeRange {
    public final int sessionId;
    public final int state;
    public final Long bytesDownloaded;
    public final Long totalBytes;
    public final int errorCode;

    public TimeRange(int sessionId, int state, Long bytesDownloaded, Long totalBytes, int errorCode) {
        this.sessionId = sessionId;
        this.state = state;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
        this.errorCode = errorCode;
    }
}
