package app.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventTrackingManager
import app.contactus.ContactReason
import app.order.redeem.SupportRepository
import app.order.redeem.UserRepository
import api.BackendApi as ApiService
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The store-login flow's shared state: the store recommendation form (store name, e-mail, phone
 * with its calling code, address) and its sending. The recommendation goes to support as a
 * store suggestion.
 */
class StoreLoginViewModel(
    val eventTrackingManager: EventTrackingManager,
    val settingsRepository: UserRepository,
    val supportRepository: SupportRepository,
) : ViewModel() {

    var storeName: String = ""
    var email: String = ""
    /** The calling code without "+", e.g. "45". */
    var countryCode: String = ""
    var phone: String = ""
    var address: String = ""

    /** The phone number, as the submit handler names it. */
    var phoneNumber: String
        get() = phone
        set(value) {
            phone = value
        }

    /** The store's address or web site, as the submit handler names it. */
    var website: String
        get() = address
        set(value) {
            address = value
        }

    val isLoading = MutableLiveData(false)

    /** The loading state as a flow, for the submit handler. */
    val loadingState = LoadingFlow()

    val errorMessage = MutableLiveData<String>()

    /** Set once a recommendation was sent. */
    val recommendationSent = MutableLiveData<Unit>()

    /** The store sign-up page's address, or [pageError] when the onboarding settings give none. */
    val pageState = MutableLiveData<String>()
    val pageError = MutableLiveData<Unit>()
    val analytics: EventTrackingManager get() = eventTrackingManager

    /** Told once the sign-up form has been sent from the page. */
    val submitted = MutableLiveData<Unit>()

    fun submit() {
        submitted.postValue(Unit)
    }

    suspend fun loadSignupPage() {
        val url = ApiService.result { settingsRepository.api.getMyStoreOnboardingSettings() }.getOrNull()?.onboardingUrl
        if (url.isNullOrEmpty()) pageError.postValue(Unit) else pageState.postValue(url)
    }

    /** Sends the recommendation; needs a store name, and one send at a time. */
    fun recommendStore() {
        if (storeName.isEmpty() || isLoading.value == true) return
        val message = buildString {
            append("store = ").append(storeName)
            if (email.isNotEmpty()) append(", email = ").append(email)
            if (countryCode.isNotEmpty() && phone.isNotEmpty()) append(", phone = +").append(countryCode).append(phone)
            if (address.isNotEmpty()) append(", address = ").append(address)
        }
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching {
                supportRepository.sendConsumerSupport(
                    ConsumerSupportRequest(subject = ContactReason.STORE_SUGGESTION.name, message = message),
                ).getOrThrow()
            }
            isLoading.value = false
            result.fold(
                onSuccess = { recommendationSent.value = Unit },
                onFailure = { errorMessage.value = it.message ?: it.toString() },
            )
        }
    }
}

/** A state flow of loading events whose [emit] sets the value at once, without suspending. */
class LoadingFlow(private val state: MutableStateFlow<Any?> = MutableStateFlow(null)) : StateFlow<Any?> by state {
    fun emit(value: Any?) {
        state.value = value
    }
}
