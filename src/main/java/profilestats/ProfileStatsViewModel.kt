package profilestats

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.BackendApi
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import kotlinx.coroutines.launch
import velraTix.formatPrice

/** Holds the user's impact statistics, as the backend's profile page gives them. */
class ProfileStatsViewModel(
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    /** The money saved, formatted in its currency; "" when the backend sent none. */
    val moneySaved = MutableLiveData<String>()

    /** The CO2e saved, formatted in kilograms. */
    val co2eSaved = MutableLiveData<String>()

    fun loadMoneySaved() {
        viewModelScope.launch {
            BackendApi.result { userRepository.api.getProfileDetails() }
                .onSuccess { moneySaved.value = it.moneySaved.formatPrice(1) }
                .onFailure { moneySaved.value = "" }
        }
    }

    fun loadCo2eSaved() {
        viewModelScope.launch {
            BackendApi.result { userRepository.api.getProfileDetails() }
                .onSuccess { co2eSaved.value = String.format("%.1f kg", it.co2eSaved?.kilograms ?: 0.0) }
                .onFailure { co2eSaved.value = "" }
        }
    }
}
