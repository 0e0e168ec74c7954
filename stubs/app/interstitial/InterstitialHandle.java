package app.interstitial;

// Stand-in for the ad SDK's interstitial ad; none is ever loaded.
public interface InterstitialHandle {
}
