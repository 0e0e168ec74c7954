package app.adapi;

// Stand-in for the ad SDK's ad listener: the stand-in SDK never loads an ad, so no event arrives.
public abstract class AdEventListener {
    public void onLoadFailed(AdLoadFailure failure) {
    }

    public void onAdEvent() {
    }
}
