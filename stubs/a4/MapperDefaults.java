// Stand-in for datatransport transport-runtime's time module: the two shared values its Dagger graph
// hands to the services it builds (PackageHelper.buildComponent reads them).
package a4;

import app.factory.CursorImageMapper;

public final class MapperDefaults {
    public static final CursorImageMapper mapper = new CursorImageMapper();
    public static final FallbackType fallback = new FallbackType();
}
