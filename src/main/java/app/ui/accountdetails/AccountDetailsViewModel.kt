package app.ui.accountdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.BackendApi
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.user.requests.GetAddressesRequest
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.requests.UserAddressType
import kotlinx.coroutines.launch

/** The account's flags that the details screen shows. */
class AccountStatus(
    val shouldVerifyEmail: Boolean,
    val hasActiveEmailChangeRequest: Boolean,
    val isBusiness: Boolean,
)

/** The profile rows of the details screen; [action] is the dietary preference. */
data class AccountProfile(
    var name: String = "",
    var emailAddress: String = "",
    var phoneNumber: String = "",
    var country: String = "",
    var action: String = "",
    var gender: String = "",
    var homeAddress: String = "",
    var workAddress: String = "",
    var otherAddress: String = "",
    var birthDate: String = "",
    /** Set while a save is to remove the birth date rather than change it. */
    var clearDateOfBirth: Boolean? = null,
)

/**
 * The signed-in user's account as the details screen edits it: [profile] starts from the user
 * data of [userRepository] and [save] sends the edited name, e-mail and phone back.
 */
class AccountDetailsRepository(private val userRepository: UserRepository) {

    val profile: AccountProfile = fromUser(userRepository.getUser())

    val accountStatus: AccountStatus
        get() {
            val user = userRepository.getUser()
            return AccountStatus(user.shouldVerifyEmail, hasActiveEmailChangeRequest = false, isBusiness = user.isBusiness)
        }

    suspend fun save(): Result<UserData> {
        val user = userRepository.getUser()
        user.name = profile.name
        user.email = profile.emailAddress.ifEmpty { null }
        user.birthDate = profile.birthDate.ifEmpty { null }
        return userRepository.updateUser().onSuccess { saved -> reload(saved) }
    }

    /** Fills the home, work and other address rows from the user's saved addresses. */
    suspend fun loadAddresses() {
        BackendApi.result { userRepository.api.getAddresses(GetAddressesRequest()) }.onSuccess { answer ->
            fun line(type: UserAddressType) = answer.userAddresses.firstOrNull { it.userAddressType == type }?.let(::addressLine).orEmpty()
            profile.homeAddress = line(UserAddressType.HOME)
            profile.workAddress = line(UserAddressType.WORK)
            profile.otherAddress = line(UserAddressType.OTHER)
        }
    }

    private fun addressLine(address: UserAddress) =
        listOfNotNull(address.address1, address.address2, listOfNotNull(address.postalCode, address.city).joinToString(" ").ifEmpty { null })
            .joinToString(", ")

    /** The profile as edited here. */
    fun getCurrentUser(): AccountProfile = profile

    fun reload(user: UserData = userRepository.getUser()) {
        val fresh = fromUser(user)
        profile.name = fresh.name
        profile.emailAddress = fresh.emailAddress
        profile.phoneNumber = fresh.phoneNumber
        profile.birthDate = fresh.birthDate
    }

    private fun fromUser(user: UserData) = AccountProfile(
        name = user.name.orEmpty(),
        emailAddress = user.email.orEmpty(),
        phoneNumber = listOfNotNull(user.phoneCountryCode?.let { "+$it" }, user.phoneNumber).joinToString(" "),
        birthDate = user.birthDate.orEmpty(),
    )
}

/** The rows' values as the screen shows them; [update] publishes a copy of the profile. */
class AccountProfileState : MutableLiveData<AccountProfile>() {
    fun update(profile: AccountProfile) {
        value = profile.copy()
    }
}

/** A value for the screen's host; [i] sets it (as the Java callers reset it). */
class HostEvent<T>(initial: T) : MutableLiveData<T>(initial) {
    fun i(value: T) {
        setValue(value)
    }
}

/**
 * Asks the screen's host for the birth-date picker; the host shows it while [requests] is true
 * and hands the picked date to AccountDetailsFragment.updateBirthDate.
 */
class BirthDatePickerAdapter {
    val requests = HostEvent(false)

    fun showBirthDatePickerDialog() {
        requests.i(true)
    }
}

/**
 * The account details screen: the profile rows, their saving, and the screen's ways out
 * (delete account, the address editor, the city guide introduction).
 */
class AccountDetailsViewModel(
    userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager = EventTrackingManager(),
) : ViewModel() {

    val repository = AccountDetailsRepository(userRepository)

    init {
        viewModelScope.launch { loadState(this@AccountDetailsViewModel, null) }
    }

    /** True once a change may be saved. */
    val isSaveEnabled = MutableLiveData(false)

    fun track(event: AnalyticsEvent, properties: Map<AnalyticsAttribute, Any?>) {
        eventTrackingManager.track(event, properties)
    }

    val state = AccountProfileState()

    val errorMessage = MutableLiveData<String>()

    val birthDatePickerAdapter = BirthDatePickerAdapter()

    /** True once the user asked to delete the account; the host opens the privacy action. */
    val navigateToDeleteAccount = HostEvent(false)

    /** Set once the screen is to close. */
    val closeScreen = MutableLiveData<Any?>()

    /** The address type ("home", "work" or "other") whose editor is to open. */
    val manageAddressEvent = MutableLiveData<String?>()

    /** True while the city guide introduction is to show. */
    val cityGuideIntroduction = HostEvent(false)

    fun deleteAccount() {
        navigateToDeleteAccount.i(true)
    }

    fun manageAddress(type: String) {
        manageAddressEvent.value = type
    }

    fun openCityGuideIntroduction() {
        cityGuideIntroduction.i(true)
    }

    companion object {
        /** Reads the profile again from the user data and publishes it; [user] is a fresher copy, if any. */
        @JvmStatic
        suspend fun loadState(viewModel: AccountDetailsViewModel, user: UserData?) {
            if (user != null) viewModel.repository.reload(user) else viewModel.repository.reload()
            viewModel.repository.loadAddresses()
            viewModel.state.postValue(viewModel.repository.profile.copy())
        }

        /** Sends the profile; a failure is reported through [AccountDetailsViewModel.errorMessage]. */
        @JvmStatic
        suspend fun saveState(viewModel: AccountDetailsViewModel) {
            viewModel.repository.save()
                .onSuccess { viewModel.state.postValue(viewModel.repository.profile.copy()) }
                .onFailure { viewModel.errorMessage.postValue(it.message ?: it.toString()) }
        }
    }
}

/** Saves the profile after a birth-date change; [onError] gets the message of a failed save. */
suspend fun saveBirthDate(viewModel: AccountDetailsViewModel, onError: (String) -> Unit) {
    viewModel.repository.save()
        .onSuccess { viewModel.state.postValue(viewModel.repository.profile.copy()) }
        .onFailure { onError(it.message ?: it.toString()) }
}
