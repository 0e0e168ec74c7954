/*
 * Handles a message with code 1 on a looper thread. It asks the availability API for the status
 * against GooglePlayVersion.VERSION and, for some statuses, posts an error notification. The
 * notification carries a PendingIntent for the resolution intent, when one exists. Any other
 * message code is logged and dropped.
 */
package app.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import j5.BaseHandler;
import k5.PendingFlags;

public final class ResolutionHandler extends BaseHandler {
    public final AvailabilityApi api;
    public final Context context;

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + i);
            return;
        }
        int val = GooglePlayVersion.VERSION;
        int status = this.api.resolveStatus(val, this.context);
        AtomicBoolean pending = ResultFlags.pending;
        // Only statuses 1, 2, 3 and 9 produce a notification, and every other status returns
        // silently.
        if (status != 1 && status != 2 && status != 3 && status != 9) {
            return;
        }
        Context context = this.context;
        String tag = "n";
        AvailabilityApi gmsApiAvailability = this.api;
        Intent intent = gmsApiAvailability.getErrorResolutionIntent(context, status, tag);
        // When no resolution intent exists, the notification gets a null PendingIntent.
        // FLAG_UPDATE_CURRENT makes a repeated post refresh the existing intent's extras.
        gmsApiAvailability.showErrorNotification(context, status, intent != null ?
                PendingIntent.getActivity(context, 0, intent, PendingFlags.flags | PendingIntent.FLAG_UPDATE_CURRENT) : null);
    }

    public ResolutionHandler(AvailabilityApi gmsApiAvailability, Context context) {
        // A thread without a looper falls back to the main looper, so the handler can be built
        // from any thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.api = gmsApiAvailability;
        this.context = context.getApplicationContext();
    }
}
