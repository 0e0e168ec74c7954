// Stand-in for play-services-basement's GetServiceRequest (what a client asks of a Play services service).
package app.parcelable;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import app.availability.Feature;

public class ServiceRequest {
    public static final Scope[] defaultScopes = new Scope[0];
    public static final Feature[] defaultFeatures = new Feature[0];
    public final int version;
    public final int typeId;
    public final int requestId;
    public final String tag;
    public final IBinder token;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] features;
    public final Feature[] extraFeatures;
    public final boolean enabled;
    public final int mode;
    public final boolean verbose;
    public final String label;

    /**
     * Keeps null scopes, extras and features as given, while GetServiceRequest puts empty arrays
     * or a new Bundle in their place.
     */
    public ServiceRequest(int version, int typeId, int requestId, String tag, IBinder token, Scope[] scopes, Bundle extras,
            Account account, Feature[] features, Feature[] extraFeatures, boolean enabled, int mode, boolean verbose,
            String label) {
        this.version = version;
        this.typeId = typeId;
        this.requestId = requestId;
        this.tag = tag;
        this.token = token;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.features = features;
        this.extraFeatures = extraFeatures;
        this.enabled = enabled;
        this.mode = mode;
        this.verbose = verbose;
        this.label = label;
    }
}
