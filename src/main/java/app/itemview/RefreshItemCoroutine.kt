package app.itemview

import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The refresh that ItemViewModel.refresh launches: fetches the item by its id, from the user's
 * location, and posts it to item; a failed fetch posts true to notFound. Loading ends either way.
 */
internal class RefreshItemCoroutine(
    private val viewModel: ItemViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val itemId = viewModel.getItemId()?.value
        if (itemId.isNullOrEmpty()) {
            viewModel._loading.value = false
            return
        }
        FetchItemTask(viewModel.itemRepository, itemId, viewModel.locationManager.getLocation()).run()
            .onSuccess { item: BasicItem ->
                viewModel.itemRepository.saveItem(item)
                viewModel._item.value = item
            }
            .onFailure { viewModel._notFound.value = true }
        viewModel._loading.value = false
    }
}
