package consent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import core.LocalStore
import kotlinx.coroutines.launch

/** Records the user's consent for one consent screen. */
class IdentityHandler(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val localStore: LocalStore,
    val consentScreenUuid: String,
    val consentSource: String,
) : ViewModel() {

    /** The user's settings, which name the privacy policy page. */
    val settingsRepository: UserRepository
        get() = userRepository

    /** True when the screen asks for consent the first time (its "isFirstConsent" extra). */
    fun isFirstConsent(): Boolean = savedStateHandle.get<Boolean>(KEY_FIRST_CONSENT) == true

    /**
     * The special purposes (security, fraud prevention, delivering the app) need no consent: while
     * the user has not answered, tracking stays off and that answer is recorded, so only they apply.
     */
    fun checkSpecialPurpose() {
        viewModelScope.launch {
            if (!localStore.hasConsentAnswer()) localStore.saveConsent(false)
        }
    }

    companion object {
        const val KEY_FIRST_CONSENT = "isFirstConsent"
    }
}
