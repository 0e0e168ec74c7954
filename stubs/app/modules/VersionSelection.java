package app.modules;

/** Stand-in for DynamiteModule.VersionPolicy.SelectionResult (selection 1 remote, -1 local, 0 none). */
public final class VersionSelection {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
