package a8;

/**
 * Stand-in for the ad SDK helper's state flags that the result screen sets: whether the next
 * resume may show an ad, and whether an interstitial is wanted. No ad is ever shown here.
 */
public final class AdState {
    private AdState() {}

    public static boolean resumeAd;
    public static boolean pendingAd;
}
