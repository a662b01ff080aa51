package app.rewards;

import com.app.tgtg.model.remote.user.response.C2CReferralResponse;

/**
 * What the invite-friends screens show: the user's referral programme, how many rewards can be
 * earned in one period and the price of one reward as text.
 */
public final class ReferralState {
    private final C2CReferralResponse referralResponse;
    private final int rewardLimit;
    private final String rewardText;

    public ReferralState(C2CReferralResponse referralResponse, int rewardLimit, String rewardText) {
        this.referralResponse = referralResponse;
        this.rewardLimit = rewardLimit;
        this.rewardText = rewardText;
    }

    public C2CReferralResponse getReferralResponse() {
        return referralResponse;
    }

    public int getRewardLimit() {
        return rewardLimit;
    }

    public String getRewardText() {
        return rewardText;
    }
}
