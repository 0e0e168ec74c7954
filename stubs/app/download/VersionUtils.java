// Stand-in for helpers that the build tool merged into one class: four providers of Play Core's asset pack
// delivery graph, play-services-basement's TaskUtil.setResultOrApiException and PlatformVersion.isAtLeastO.
package app.download;

import android.os.Build;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.assetpacks.ValueProvider;

public final class VersionUtils {
    private VersionUtils() {}

    public static final ValueProvider EXECUTOR = VersionUtils::notInBuild;
    public static final ValueProvider STATE_CACHE = VersionUtils::notInBuild;
    public static final ValueProvider SESSION_STORE = VersionUtils::notInBuild;
    public static final ValueProvider SCHEDULER = VersionUtils::notInBuild;

    private static Object notInBuild() {
        throw new UnsupportedOperationException("Asset pack delivery is not part of this build");
    }

    /** Completes the task with result when the status is a success, else fails it with the status. */
    public static void completeTask(Status status, Object result, TaskCompletionSource source) {
        if (status.b <= 0) {
            source.setResult(result);
        } else {
            source.setException(new ApiException(status));
        }
    }

    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
