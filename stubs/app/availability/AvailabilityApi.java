// Stand-in for play-services-base's GoogleApiAvailability: whether Play services are installed, and how to
// fix it when they are not. This host has no store to send the user to, so no resolution is offered.
package app.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

public class AvailabilityApi {
    // ConnectionResult.SUCCESS and SERVICE_MISSING
    private static final int SUCCESS = 0;
    private static final int SERVICE_MISSING = 1;

    public int resolveStatus(int minVersion, Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }

    public Intent getErrorResolutionIntent(Context context, int status, String tag) {
        return null;
    }

    public void showErrorNotification(Context context, int status, PendingIntent resolution) {
        Log.w("GoogleApiAvailability", "Google Play services are not available, status " + status);
    }
}
