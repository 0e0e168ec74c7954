package state;

// Flags the photo picker raises before it opens another app (gallery, camera, photos), so that
// coming back to the app is known to be the return from that app.
public final class AppState {
    private AppState() {}

    public static boolean resumeHandled;
    public static boolean openedExternalApp;
}
