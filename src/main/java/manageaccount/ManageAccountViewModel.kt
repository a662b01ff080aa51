/*
 * Supplies the manage-account screen with analytics, referral-screen rules and logout. Creating it
 * records the account screen view, and logOut refreshes the session-related repositories through
 * reloadAccountData before replacing the stored user with an empty UserData.
 */
package manageaccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.analytics.OptInPlacement
import data.AuthRepository
import app.order.redeem.ItemRepository
import app.order.redeem.RewardRepository
import app.order.redeem.SpecialRewardsRepository
import app.order.redeem.UserRepository
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.user.response.C2CReferralType
import widget.FavouriteWidgetRepository

class ManageAccountViewModel(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val authRepository: AuthRepository,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
    val itemRepository: ItemRepository,
    val profileRepository: SpecialRewardsRepository,
    val specialRewardsRepository: RewardRepository,
) : ViewModel() {

    init {
        eventTrackingManager.trackScreen(AnalyticsEvent.SCREEN_ACCOUNT)
    }

    fun trackEvent(event: AnalyticsEvent, key: AnalyticsAttribute, value: OptInPlacement) {
        eventTrackingManager.trackEvent(event, key, value.value)
    }

    /** Ends the session (reloadAccountData) and forgets the signed-out user's data. */
    suspend fun logOut() {
        eventTrackingManager.trackEvent(AnalyticsEvent.ACTION_LOG_OUT)
        try {
            reloadAccountData(this)
        } finally {
            // Because this runs in finally, the stored user is blanked even when the reload
            // throws. The exception still propagates to the caller.
            userRepository.setUser(UserData())
        }
    }

    /**
     * A null mobileC2CReferral makes both safe calls yield null, so the result is false. A null
     * hasUserOptedIn also gives false.
     */
    fun isIncentivizedReferralOptedIn(): Boolean {
        return userRepository.getUser().mobileC2CReferral?.type == C2CReferralType.PERSON_A_INCENTIVIZED &&
                userRepository.getUser().mobileC2CReferral?.hasUserOptedIn == true
    }

    /**
     * The result is false either when no mobileUserReferral exists or when the user is opted into
     * the incentivized C2C referral.
     */
    fun showUserReferral(): Boolean {
        return userRepository.getUser().mobileUserReferral != null && !isIncentivizedReferralOptedIn()
    }

}
