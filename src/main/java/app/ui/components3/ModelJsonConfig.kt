/*
 * Gives the companion of each of sixteen profile, badge, referral and reward models a build
 * function that applies one shared Json configuration. Each build forwards the JsonBuilder it
 * receives to the private configure. As a result all sixteen decode with the same settings, and a
 * change there reaches every one of them at once.
 */
package app.ui.components3

import kotlinx.serialization.json.JsonBuilder
import com.app.tgtg.model.remote.RewardSurveyInfo
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetailsResponse
import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import com.app.tgtg.model.remote.profile.ProfilePageOrders
import com.app.tgtg.model.remote.profile.response.C2CReferralDetails
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse
import com.app.tgtg.model.remote.specialrewards.SpecialReward
import com.app.tgtg.model.remote.specialrewards.response.SpecialRewardsResponse
import com.app.tgtg.model.remote.user.response.C2CPopupDetails
import com.app.tgtg.model.remote.user.response.C2CReferralResponse
import com.app.tgtg.model.remote.user.response.C2CRewardDetails
import com.app.tgtg.model.remote.user.response.UserReferralResponse

/**
 * The JSON settings each profile and reward model is decoded with (its Json { ... } block):
 * unknown server keys are skipped, so a newer server does not break decoding.
 */
private fun configure(builder: JsonBuilder) {
    // Only this flag is set; every other builder setting stays as the caller left it. With it, a
    // JSON object holding a key the model does not declare decodes with that key skipped instead
    // of failing.
    builder.ignoreUnknownKeys = true
}

/**
 * The call works on a JsonBuilder, that is inside a Json { } block before the Json instance is
 * created. Calling it for a model changes only the builder passed in.
 */
fun RewardSurveyInfo.Companion.build(builder: JsonBuilder) = configure(builder)
fun UserData.Companion.build(builder: JsonBuilder) = configure(builder)
fun UserSettings.Companion.build(builder: JsonBuilder) = configure(builder)
fun UserBadgeBannerDetail.Companion.build(builder: JsonBuilder) = configure(builder)
fun UserBadgeBannerDetailsResponse.Companion.build(builder: JsonBuilder) = configure(builder)
fun UserBadgeDetailsResponse.Companion.build(builder: JsonBuilder) = configure(builder)
fun UserBadgesResponse.Companion.build(builder: JsonBuilder) = configure(builder)
fun ProfilePageOrders.Companion.build(builder: JsonBuilder) = configure(builder)
fun C2CReferralDetails.Companion.build(builder: JsonBuilder) = configure(builder)
fun ProfilePageResponse.Companion.build(builder: JsonBuilder) = configure(builder)
fun SpecialReward.Companion.build(builder: JsonBuilder) = configure(builder)
fun SpecialRewardsResponse.Companion.build(builder: JsonBuilder) = configure(builder)
fun C2CPopupDetails.Companion.build(builder: JsonBuilder) = configure(builder)
fun C2CReferralResponse.Companion.build(builder: JsonBuilder) = configure(builder)
fun C2CRewardDetails.Companion.build(builder: JsonBuilder) = configure(builder)
fun UserReferralResponse.Companion.build(builder: JsonBuilder) = configure(builder)
