/*
 * Three referral card states, from inviting friends to an expired reward.
 */
package com.app.tgtg.model.remote.profile.response

enum class ReferralCardType {
    INVITE_FRIENDS, ALL_REWARDS_ACHIEVED, REWARD_EXPIRED
}
