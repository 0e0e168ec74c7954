// Stand-in for the Pangle (ByteDance) ads SDK's PAGNativeAdInteractionListener, which the app's merged
// app.core.CallbackAdapter implements; the SDK never runs here, so nothing calls it.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
