package app.modules;

import android.content.Context;

// Stand-in declaration for a library internal (renamed by the build tool) that app.factory.CursorImageMapper implements or uses; no screen reaches it.
// A module-version policy (DynamiteModule.VersionPolicy).
public interface VersionSelector {
    VersionSelection select(Context context, String moduleId, VersionSource versions);
}
