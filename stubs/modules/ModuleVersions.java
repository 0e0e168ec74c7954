package modules;

import android.content.Context;

/** Stand-in for DynamiteModule.getRemoteVersion: no module is installed here, so the version is 0. */
public final class ModuleVersions {
    public static int getVersion(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }
}
