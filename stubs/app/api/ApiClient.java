// Stand-in for play-services-basement's GoogleApi: runs remote calls against a Play services API. Play
// services are not part of this build, so every call fails as an unavailable API does.
package app.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.core.ApiDescriptor;

public abstract class ApiClient {
    // CommonStatusCodes.API_NOT_CONNECTED
    private static final int API_NOT_CONNECTED = 17;

    public final Context context;
    public final ApiDescriptor api;
    public final ClientOptions options;
    public final ApiSettings settings;

    public ApiClient(Context context, ApiDescriptor api, ClientOptions options, ApiSettings settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** Runs call; kind 0 is a read. */
    public final Task execute(int kind, TaskApiCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setException(new ApiException(new Status(API_NOT_CONNECTED, "Google Play services are not available")));
        return source.getTask();
    }
}
