package app.modules;

// Stand-in declaration for a library internal (renamed by the build tool) that app.factory.CursorImageMapper implements or uses; no screen reaches it.
// The choice of a module-version policy (DynamiteModule.VersionPolicy.SelectionResult):
// selection 1 remote, -1 local, 0 none.
public final class VersionSelection {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
