// Stand-in for the Pangle (ByteDance) ads SDK's PAGRewardItem (a rewarded ad's reward), read by the
// app's merged app.imaging.ImageResourceHolder; the SDK never runs here, so none is handed out.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
    private final int rewardAmount;
    private final String rewardName;

    public PAGRewardItem(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
