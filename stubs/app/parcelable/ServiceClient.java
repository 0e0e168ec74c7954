// Stand-in for play-services-basement's GmsClient: a BaseGmsClient with its settings and connection
// callbacks.
package app.parcelable;

import android.content.Context;
import android.os.Looper;

public abstract class ServiceClient extends BaseServiceClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientConfig config;
    public final com.google.android.gms.common.api.internal.c_2 callbacks;
    public final com.google.android.gms.common.api.internal.i_2 failureListener;

    /**
     * Only stores its arguments; GmsClient's constructor also reads account and scopes from its
     * settings.
     */
    public ServiceClient(Context context, Looper looper, int serviceId, ClientConfig config,
            com.google.android.gms.common.api.internal.c_2 callbacks,
            com.google.android.gms.common.api.internal.i_2 failureListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.config = config;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }
}
