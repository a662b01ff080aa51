/*
 * Loads the item for itemId on the IO dispatcher. On success it saves the item, publishes it,
 * marks it loaded and updates state. On failure it clears the loading flag and sets the fetch
 * error flag from whether fetchError is non-null.
 */
package app.donation.viewmodel

import com.app.tgtg.model.remote.ItemId
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseItemViewModel.fetchItem() {
    try {
        val result = withContext(Dispatchers.IO) { itemRepository.fetch(ItemId(itemId)) }
        result
            .onSuccess { itemInfo ->
                mutableLoading.value = false
                itemRepository.saveItem(itemInfo)
                mutableItem.value = itemInfo

                itemLoaded = true

                updateState(itemInfo, favoriteState())
            }
            .onFailure { error ->
                if (error is CancellationException) {
                    // Cancellation is rethrown after loading is cleared, so the coroutine still
                    // cancels instead of being reported as a fetch error.
                    mutableLoading.value = false
                    throw error
                }
                mutableLoading.value = false
                mutableFetchError.value = fetchError != null
            }
    } catch (e: Throwable) {
        mutableLoading.value = false
        if (e is CancellationException) throw e
        mutableFetchError.value = fetchError != null
    }
}
