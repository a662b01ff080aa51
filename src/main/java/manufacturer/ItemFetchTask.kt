package manufacturer

import app.itemlist.BillingRepository
import com.app.tgtg.model.remote.ItemId
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the manufacturer item of the screen: the item goes to itemLiveData, a failed load marks
 * the id invalid; loading ends either way. With no id nothing is requested.
 */
class ItemFetchTask(
    private val viewModel: BillingRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val itemId = viewModel.requestedItemId()
        if (itemId.isNullOrEmpty()) {
            viewModel.loadingLiveData.value = false
            return
        }
        viewModel.itemRepository.fetchItem(ItemId(itemId))
            .onSuccess { viewModel.itemLiveData.value = it }
            .onFailure { viewModel.invalidItemIdLiveData.value = true }
        viewModel.loadingLiveData.value = false
    }
}
