/*
 * Holds the profile screen's state as mutable flows that ProfileFragment writes into and reads
 * through StateFlow views, and exposes the repositories and tracker the fragment calls.
 * getReferralDetails returns the referral details of the loaded profile response. While
 * FeatureFlags has no referral period end stored yet, it also stores one based on the card state.
 */
package app.profile

import app.analytics.EventTrackingManager
import androidx.lifecycle.ViewModel
import avatar.FilterState
import com.app.tgtg.model.remote.profile.response.C2CReferralDetails
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse
import com.app.tgtg.model.remote.profile.response.ReferralCardType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.data.ApiClient
import app.order.redeem.SpecialRewardsRepository as SettingsStore
import app.order.redeem.UserRepository
import settings.FeatureFlags
import app.common.DateUtils2 as DateUtils
import logging.Logger

class ProfileViewModel(
    val userRepository: UserRepository,
    val profileRepository: SettingsStore,
    val orderRepository: ApiClient,
    val eventTrackingManager: EventTrackingManager,
    applicationConfig: Logger,
) : ViewModel() {
    private val referralState = MutableStateFlow<C2CReferralDetails?>(null)
    val referralStateFlow: StateFlow<C2CReferralDetails?> = referralState

    /**
     * The mutable flows are public so the fragment can emit into them directly; composables
     * collect the StateFlow views.
     */
    val userNameState = MutableStateFlow<String?>(null)
    val userNameStateFlow: StateFlow<String?> = userNameState

    val avatarStyleState = MutableStateFlow<FilterState?>(null)
    val avatarStyleStateFlow: StateFlow<FilterState?> = avatarStyleState

    val profileResponseState = MutableStateFlow<ProfilePageResponse?>(null)
    val profileResponseStateFlow: StateFlow<ProfilePageResponse?> = profileResponseState

    /**
     * Both flags start false and are set only by the fragment's tablet rewards job.
     */
    val isSavingState = MutableStateFlow(false)
    val isSavingStateFlow = isSavingState.asStateFlow()

    val isLoadingState = MutableStateFlow(false)
    val isLoadingStateFlow = isLoadingState.asStateFlow()

    fun getReferralDetails(): C2CReferralDetails? {
        val referralDetails = profileResponseState.value?.c2cReferralDetails
        // Runs only while the stored end is empty, so once any value is stored, later calls just
        // return the details.
        if (FeatureFlags.getReferralPeriodEnd().isEmpty()) {
            if (referralDetails != null) {
                when (referralDetails.state) {
                    ReferralCardType.INVITE_FRIENDS,
                    ReferralCardType.ALL_REWARDS_ACHIEVED,
                    -> {
                        // For active or fully rewarded cards the server end date is parsed and
                        // stored; a null end date stores nothing, so the check repeats on the next
                        // call.
                        referralDetails.c2cReferralPeriodEndAtUtc?.let { endDateString ->
                            DateUtils.parseDate(endDateString).also { period ->
                                FeatureFlags.setReferralPeriodEnd(period)
                            }
                        }
                    }

                    // An expired reward stores today's date, parsed the same way as a server date.
                    ReferralCardType.REWARD_EXPIRED -> {
                        FeatureFlags.setReferralPeriodEnd(
                            DateUtils.parseDate(DateUtils.currentDate()),
                        )
                    }
                }
            } else if (profileResponseState.value != null) {
                // With a loaded response but no details, the current date is stored unparsed. Other card states
                // store nothing.
                FeatureFlags.setReferralPeriodEnd(
                    DateUtils.currentDate(),
                )
            }
        }
        // Returns the details whether or not anything was stored; this is null until a response
        // with details has been emitted.
        return referralDetails
    }
}
