package app.modules;

import android.content.Context;

/** Stand-in for DynamiteModule.VersionPolicy.IVersions: the local and remote versions of a module. */
public interface VersionSource {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
