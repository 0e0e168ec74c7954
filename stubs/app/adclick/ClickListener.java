package app.adclick;

/** Stand-in for the ad SDK's ad-click listener. */
public interface ClickListener {
    void onAdClicked();
}
