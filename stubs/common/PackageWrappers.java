// Stand-in for play-services-basement's Wrappers.packageManager: the PackageManagerWrapper of a context,
// whose getApplicationInfo takes the flags first.
package common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class PackageWrappers {
    private PackageWrappers() {}

    public static Wrapper packageManager(Context context) {
        // Makes a new wrapper per call, while the library reuses one.
        return new Wrapper(context.getApplicationContext());
    }

    public static final class Wrapper {
        private final Context context;

        Wrapper(Context context) {
            this.context = context;
        }

        public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
            return context.getPackageManager().getApplicationInfo(packageName, flags);
        }
    }
}
