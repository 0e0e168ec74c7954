package app.overlay;

/** Stand-in for the ad SDK's description of an ad overlay's launch target. */
public final class LaunchInfo {
    public boolean preferActivityContext;
    public LaunchCallback callback;
}
