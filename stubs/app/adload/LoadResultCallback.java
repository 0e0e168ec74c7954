package app.adload;

import app.adapi.AdLoadFailure;

// Stand-in for the ad SDK's load callback of a full-screen ad.
public abstract class LoadResultCallback {
    public void onFailed(AdLoadFailure failure) {
    }

    public void onLoaded(Object ad) {
    }
}
