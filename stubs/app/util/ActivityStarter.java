package app.util;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the ad SDK's starter of its ad activity; ad stand-ins show nothing. */
public final class ActivityStarter {
    public static void start(Context context, Intent intent) {
    }
}
