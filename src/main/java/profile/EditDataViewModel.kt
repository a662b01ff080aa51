package profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import kotlinx.coroutines.launch

/**
 * The edit-data screen's state: the field as saved, and the save of the edited value, which is
 * sent with the user and kept once the backend accepts it.
 */
class EditDataViewModel(
    val savedState: SavedStateHandle,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    /** The first word of the saved name. */
    val originalFirstName: String = userRepository.getUser().name.orEmpty().substringBefore(' ')

    /** The rest of the saved name. */
    val originalLastName: String = userRepository.getUser().name.orEmpty().substringAfter(' ', "")

    /** The backend's reason when a save fails. */
    val errorMessage = MutableLiveData<String>()

    /** True once the edited value is saved. */
    val saved = MutableLiveData<Boolean>()

    fun saveName(firstName: String, lastName: String) =
        update { it.name = listOf(firstName, lastName).filter { part -> part.isNotEmpty() }.joinToString(" ") }

    fun saveEmail(email: String) = update { it.email = email }

    fun savePhone(countryCode: String, number: String) = update {
        it.phoneCountryCode = countryCode
        it.phoneNumber = number
    }

    /** Sends the user as it is, for the fields edited elsewhere on the screen. */
    fun save() = update { }

    private fun update(edit: (com.app.tgtg.model.remote.UserData) -> Unit) {
        val previous = userRepository.getUser()
        val edited = previous.copy()
        edit(edited)
        userRepository.setUser(edited)
        viewModelScope.launch {
            userRepository.updateUser()
                .onSuccess { saved.value = true }
                .onFailure {
                    userRepository.setUser(previous)
                    errorMessage.value = it.message ?: it.toString()
                }
        }
    }
}
