package app.discover3

import androidx.lifecycle.viewModelScope
import api.BackendApi
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.discover.DiscoverViewModel
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.user.requests.C2CReferralUpdateOptInRequest
import com.app.tgtg.model.remote.user.response.C2CReferralResponse
import kotlinx.coroutines.launch

/** The user's referral programme as the settings hold it (the one the popups read). */
fun DiscoverViewModel.currentReferral(): C2CReferralResponse? = c2cReferral()

/** [currentReferral] under the name the reward popup calls. */
fun DiscoverViewModel.getReferralResponse(): C2CReferralResponse? = c2cReferral()

val DiscoverViewModel.analyticsHandler: EventTrackingManager
    get() = analytics

/** The referral stored in the settings, under the name the referral popup writes. */
var UserSettings.mobileC2CReferral: C2CReferralResponse?
    get() = c2cReferral
    set(value) { c2cReferral = value }

/**
 * The user's loyalty card as the Discover tab sees it: 0 without a card, 1 with a card that has no
 * stamps yet (the welcome dialog's case), 2 once stamps were collected.
 */
class LoyaltyCardState(private val viewModel: DiscoverViewModel) {
    fun currentState(): Int = when {
        viewModel.userRepository.getUser().mobileUserLoyaltyCard == null -> 0
        viewModel.userRepository.loyaltyStamps() == 0 -> 1
        else -> 2
    }
}

val DiscoverViewModel.loyaltyCardState: LoyaltyCardState
    get() = LoyaltyCardState(this)

/**
 * Answers the referral invite popup: sends the opt-in (or opt-out) and stores the referral the
 * server returns in the settings. An accepted invite then opens the invite-friends screen.
 */
fun DiscoverViewModel.respondToInvite(accept: Boolean) {
    viewModelScope.launch {
        val referral = BackendApi.result { backendApi.updateC2CReferral(C2CReferralUpdateOptInRequest(accept)) }.getOrNull()
        if (referral != null) {
            val settings = userRepository.getSettings()
            settings.mobileC2CReferral = referral
            userRepository.saveSettings(settings, false)
            if (accept) openInviteFriends.value = true
        }
    }
}

fun DiscoverViewModel.trackEventWithParam(event: AnalyticsEvent, attribute: AnalyticsAttribute, value: Any?) =
    analytics.trackEventWithAttribute(event, attribute, value)
