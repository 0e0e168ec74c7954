// Stand-in for play-services-basement's InstantApps.isInstantApp.
package e5;

import android.content.Context;

public final class AppUtils {
    private AppUtils() {}

    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
