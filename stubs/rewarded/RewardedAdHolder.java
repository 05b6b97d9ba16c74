// Stands in for the ads SDK's RewardedAd; the stand-in serves none.
package rewarded;

public abstract class RewardedAdHolder {
}
