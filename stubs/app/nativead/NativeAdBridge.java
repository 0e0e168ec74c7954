// Stand-in for a native ad adapter of the ad SDK's Pangle mediation: the listener it reports clicks and
// impressions to.
package app.nativead;

public class NativeAdBridge {
    public Listener listener;

    public interface Listener {
        void onClick();

        void onShow();
    }
}
