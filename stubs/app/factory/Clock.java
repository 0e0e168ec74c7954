package app.factory;

// Stand-in declaration for a library internal (renamed by the build tool) that app.factory.CursorImageMapper implements or uses; no screen reaches it.
// A time source (datatransport's Clock), which ClockSource implements.
public interface Clock {
    long currentTime();
}
