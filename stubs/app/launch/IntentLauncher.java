package app.launch;

import android.content.Context;

import app.overlay.LaunchCallback;
import app.overlay.LaunchInfo;

/** Stand-in for the ad SDK's launcher of an ad's click target; ad stand-ins open nothing. */
public final class IntentLauncher {
    public static void launch(Context context, LaunchInfo info, Object target, LaunchCallback callback) {
    }
}
