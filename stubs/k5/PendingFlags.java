// Stand-in for play-services-basement's PendingIntent flag constant (FLAG_IMMUTABLE).
package k5;

import android.app.PendingIntent;

public final class PendingFlags {
    private PendingFlags() {}

    public static final int flags = PendingIntent.FLAG_IMMUTABLE;
}
