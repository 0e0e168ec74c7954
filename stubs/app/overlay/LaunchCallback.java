package app.overlay;

/** Stand-in for the ad SDK's callback of an ad overlay's launch. */
public interface LaunchCallback {
}
