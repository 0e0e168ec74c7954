// Stand-in for the ad SDK's RewardItem: the amount and type of a reward.
package reward;

public interface Pool {
    int getAmount();

    String getType();
}
