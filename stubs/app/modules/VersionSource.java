package app.modules;

import android.content.Context;

// Stand-in declaration for a library internal (renamed by the build tool) that app.factory.CursorImageMapper implements or uses; no screen reaches it.
// The local and remote versions of a module (DynamiteModule.VersionPolicy.IVersions).
public interface VersionSource {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
