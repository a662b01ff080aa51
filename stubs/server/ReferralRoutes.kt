/*
 * Stand-in for the backend's user-referral call (the real backend can't be had): the user's referral
 * vouchers are the "mobile_user_referral" of their profile (seed.json's "profiles"); updating the
 * acceptance state marks the referral accepted and answers with it.
 */
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal fun BackendServer.referralRoute(call: BackendServer.Call): BackendServer.Answer? {
    if (call.path.trimEnd('/') != "/api/user/v2/updateUserReferralAcceptanceState") return null
    val user = call.session!!.user
    val state = data.profileData
    synchronized(state) {
        val profile = state.profiles[user.userId] ?: return BackendServer.Answer(404)
        val referral = profile["mobile_user_referral"] as? JsonObject ?: return BackendServer.Answer(404)
        val accepted = JsonObject(referral + ("user_referral_acceptance_state" to JsonPrimitive("ACCEPTED")))
        state.profiles[user.userId] = JsonObject(profile + ("mobile_user_referral" to accepted))
        return BackendServer.Answer(200, accepted)
    }
}
