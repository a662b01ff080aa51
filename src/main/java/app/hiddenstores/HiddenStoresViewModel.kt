package app.hiddenstores

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.BackendApi
import app.order.redeem.UserRepository
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * The hidden stores the user unlocked with codes. The backend sends the user's list with each
 * unlock or removal; the user repository keeps the latest one, which the screen shows.
 */
class HiddenStoresViewModel(val userRepository: UserRepository) : ViewModel() {

    /** The list to show, published again by [reload]. */
    val hiddenStores = MutableLiveData<List<BasicItem>>()

    /** The result of each code: true when it unlocked a store, false when it did not. */
    val codeVerified = MutableLiveData<Boolean>()

    fun reload() {
        hiddenStores.value = userRepository.hiddenStores
    }

    /** Sends [code]; an unlocking code updates the list. */
    suspend fun verifyCode(code: String) {
        val result = BackendApi.result { userRepository.api.unlockHiddenStore(UnlockHiddenStoreRequest(code)) }
        result.onSuccess { userRepository.hiddenStores = it.hiddenStores }
        codeVerified.value = result.getOrNull()?.unlocked == true
    }

    /** Removes [item] from the user's hidden stores, then shows the list left. */
    suspend fun remove(item: BasicItem) {
        BackendApi.result { userRepository.api.removeHiddenStore(RemoveHiddenStoreRequest(item.information.itemId.value)) }
            .onSuccess { userRepository.hiddenStores = it.hiddenStores }
        reload()
    }
}
