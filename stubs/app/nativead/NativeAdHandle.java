package app.nativead;

// Stand-in for the ad SDK's native ad; none is ever loaded.
public interface NativeAdHandle {
}
