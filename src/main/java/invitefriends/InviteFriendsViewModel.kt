package invitefriends

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.BackendApi
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import com.app.tgtg.model.remote.user.requests.UserReferralUpdateAcceptanceStateRequest
import kotlinx.coroutines.launch
import velraTix.formatPrice

/**
 * The invite-friends screen's state: the user's referral vouchers, kept in the user as the
 * backend last sent them, and the invites the user asks to send.
 */
class InviteFriendsViewModel(
    val savedState: SavedStateHandle,
    val userStore: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    /** True while the vouchers are being fetched. */
    val isLoading = MutableLiveData(false)

    /** A failure to fetch the vouchers; the screen then shows its error view. */
    val eventsLiveData = MutableLiveData<Throwable>()

    /** Set each time the user asks to send an invite; the screen opens the share sheet. */
    val inviteRequested = MutableLiveData<Unit>()

    /** The user store, as the invite handler names it. */
    val userRepository: UserRepository
        get() = userStore

    /** The tracker, as the invite handler names it. */
    val eventTracker: EventTrackingManager
        get() = eventTrackingManager

    /** The link that an invited friend opens: the referral path with the user's code. */
    fun buildShareUrl(context: Context): String =
        REFERRAL_LINK_PATH + userStore.currentUser().mobileC2CReferral?.c2cReferralCode.orEmpty()

    fun trackEvent(event: AnalyticsEvent) {
        eventTrackingManager.track(event, null)
    }

    /** The reward each invited friend brings, in its currency; "" when the user has none. */
    fun getRewardAmount(context: Context): String =
        userStore.currentUser().mobileC2CReferral?.c2cReferralRewardPrice.formatPrice(1)

    fun onInvitePressed() {
        trackEvent(AnalyticsEvent.SCREEN_SEND_VOUCHER)
        inviteRequested.value = Unit
    }

    /** Fetches the user's referral vouchers again and keeps them in the user. */
    fun loadVouchers() {
        isLoading.value = true
        viewModelScope.launch {
            BackendApi.result { userStore.api.updateReferralAcceptanceState(UserReferralUpdateAcceptanceStateRequest()) }
                .onSuccess { userStore.currentUser().mobileUserReferral = it }
                .onFailure { eventsLiveData.value = it }
            isLoading.value = false
        }
    }

    companion object {
        const val REFERRAL_LINK_PATH = "https://share.app.example/c2c/referralcode/"
    }
}
