/*
 * Packs many unrelated one-argument functions behind one Function1. kind, fixed at construction,
 * selects the branch that invoke runs on every call. Kind 0 strokes a dashed path on a draw scope.
 * Kinds 2 to 10 test which field an AddressViolation names. Kinds 12 to 27 build model objects
 * from an rd.h_2 value. Kind 28 passes a y.t_2 value to W.a_2.B, and every unlisted kind passes it
 * to W.a_2.C. An argument of the wrong type for the kind makes its cast throw.
 */
package app.ui.components3

import android.graphics.DashPathEffect
import o0.b
import o0.d
import p0.b
import r0.T
import r0.f
import app.ui.AppColors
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
import com.app.tgtg.model.remote.user.response.AddressField
import com.app.tgtg.model.remote.user.response.AddressViolation
import com.app.tgtg.model.remote.user.response.C2CPopupDetails
import com.app.tgtg.model.remote.user.response.C2CReferralResponse
import com.app.tgtg.model.remote.user.response.C2CRewardDetails
import com.app.tgtg.model.remote.user.response.UserReferralResponse

class ResponseMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val thoroughness = kind
        when (thoroughness) {
            0 -> {
                // Dashed stroke drawn behind the content
                val drawScope = p1 as r0.h_2
                val path = androidx.compose.ui.graphics.a_2.h()
                path.b(o0.f_2.d(drawScope.f()), o0.f_2.b(drawScope.f()))
                // Android's DashPathEffect gives 15-pixel dashes and 15-pixel gaps starting at
                // phase 0. The stroke width comes from drawScope.T(2).
                r0.g_2.h(
                    drawScope,
                    path,
                    AppColors.dashedBorderColor,
                    r0.l_2(
                        drawScope.T(2),
                        0f,
                        0,
                        0,
                        p0.k_2(
                            DashPathEffect(
                                floatArrayOf(15f, 15f), 0f
                            )
                        ),
                        14
                    ),
                    52
                )
                return Unit
            }
            1 -> {
                val resultValue = p1 as String
                return Unit
            }
            // A null violation gives false, because the safe call yields null, which never equals
            // a field. Several kinds share a test: kinds 4, 9 and 10 are true only for STATE, and
            // kinds 2 and 3 only for EMAIL.
            2, 3 -> return (p1 as AddressViolation?)?.field == AddressField.EMAIL
            4 -> return (p1 as AddressViolation?)?.field == AddressField.STATE
            5 -> return (p1 as AddressViolation?)?.field == AddressField.PHONE_COUNTRY_CODE
            6 -> return (p1 as AddressViolation?)?.field == AddressField.PHONE_NUMBER
            7, 8 -> return (p1 as AddressViolation?)?.field == AddressField.NAME
            9, 10 -> return (p1 as AddressViolation?)?.field == AddressField.STATE
            11 -> return (p1 as ud.N_2).j
            // Each of kinds 12 to 27 calls a different model's build on the same argument type.
            // Renumbering a branch changes what every instance with that kind returns.
            12 -> return RewardSurveyInfo.build(p1 as rd.h_2)
            13 -> return UserData.build(p1 as rd.h_2)
            14 -> return UserSettings.build(p1 as rd.h_2)
            15 -> return UserBadgeBannerDetail.build(p1 as rd.h_2)
            16 -> return UserBadgeBannerDetailsResponse.build(p1 as rd.h_2)
            17 -> return UserBadgeDetailsResponse.build(p1 as rd.h_2)
            18 -> return UserBadgesResponse.build(p1 as rd.h_2)
            19 -> return ProfilePageOrders.build(p1 as rd.h_2)
            20 -> return C2CReferralDetails.build(p1 as rd.h_2)
            21 -> return ProfilePageResponse.build(p1 as rd.h_2)
            22 -> return SpecialReward.build(p1 as rd.h_2)
            23 -> return SpecialRewardsResponse.build(p1 as rd.h_2)
            24 -> return C2CPopupDetails.build(p1 as rd.h_2)
            25 -> return C2CReferralResponse.build(p1 as rd.h_2)
            26 -> return C2CRewardDetails.build(p1 as rd.h_2)
            27 -> return UserReferralResponse.build(p1 as rd.h_2)
            // Only kind 28 calls B. The else branch catches every unlisted kind, including
            // negatives, and calls C with the same arguments.
            28 -> return W.a_2.B(p1 as y.t_2, 0, z.f_2.h(300, 0, null, 6))
            else -> return W.a_2.C(p1 as y.t_2, 0, z.f_2.h(300, 0, null, 6))
        }
    }
}
