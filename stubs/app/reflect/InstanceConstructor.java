package app.reflect;

// Stand-in declaration for a library internal (renamed by the build tool) that app.factory.CursorImageMapper implements or uses; no screen reaches it.
// Gson's ObjectConstructor.
public interface InstanceConstructor {
    Object construct();
}
