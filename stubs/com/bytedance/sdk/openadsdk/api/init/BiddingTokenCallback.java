// Stand-in for the Pangle (ByteDance) ads SDK's BiddingTokenCallback, which the app's merged
// app.imaging.ImageResourceHolder implements; the SDK never runs here, so nothing calls it.
package com.bytedance.sdk.openadsdk.api.init;

public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}
