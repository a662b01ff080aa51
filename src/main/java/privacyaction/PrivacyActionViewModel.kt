/*
 * Checks for a signed-in user id, then sends the request on viewModelScope. Success or failure
 * goes to result for the screen to observe.
 */
package privacyaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.BackendApi
import app.order.redeem.UserRepository
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import kotlinx.coroutines.launch
import privacy.PrivacyAction
import settings.AppSettings2

/** Sends a confirmed privacy request; [result] is true once the server accepted it. */
class PrivacyActionViewModel(val userRepository: UserRepository) : ViewModel() {

    val result = MutableLiveData<Boolean>()

    fun perform(action: PrivacyAction) {
        val userId = AppSettings2.userId?.toString()
        // Without a user id, no request is sent and result becomes false at once.
        if (userId == null) {
            result.value = false
            return
        }
        viewModelScope.launch {
            // This when is an expression, so any new PrivacyAction value needs its own branch
            // here.
            val answer = when (action) {
                PrivacyAction.DELETE_ACCOUNT ->
                    BackendApi.unitResult { userRepository.api.deleteUser(userId, DeleteUserRequest()) }
            }
            result.value = answer.isSuccess
        }
    }
}
