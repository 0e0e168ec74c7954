package app.modules;

import android.content.Context;

/** Stand-in for DynamiteModule.VersionPolicy (select = selectModule). */
public interface VersionSelector {
    VersionSelection select(Context context, String moduleId, VersionSource versions);
}
