/*
 * Requests item-sold-out recommendations related to the current item, sorted by relevance and
 * limited to items in stock. The request passes the device location and, when present, the item's
 * store coordinates. The results are published to the view model. The loading flag is set before
 * the request and cleared on success, on a failed Result and on a thrown exception.
 */
package app.itemview

import com.app.tgtg.model.remote.item.requests.ItemStockOptionType
import com.app.tgtg.model.remote.item.requests.RecommendationType
import com.app.tgtg.model.remote.item.requests.RecommendationsListRequest
import com.app.tgtg.model.remote.item.requests.SortingType
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ListItemResponse

class RecommendationsLoadTask internal constructor(private val viewModel: ItemViewModel) {
    suspend fun run() {
        viewModel.mutableLoading.value = true
        try {
            viewModel.itemRepository.getRecommendations(
                RecommendationsListRequest(
                    RecommendationType.ITEM_SOLD_OUT.toString(),
                    viewModel.locationManager.getLocation(),
                    30.0,
                    viewModel.itemId,
                    SortingType.RELEVANCE.toString(),
                    ItemStockOptionType.STOCK_ONLY.toString(),
                    (viewModel.item.value as BasicItem?)?.store?.storeLocation?.latLngInfo,
                    null,
                    10,
                    null
                )
            ).onSuccess { result: ListItemResponse ->
                viewModel.mutableLoading.value = false
                // postValue delivers the list asynchronously, while hasSuggestion is set right
                // away. An empty list sets hasSuggestion to false.
                viewModel.mutableDonation.postValue(result.items)
                viewModel.hasSuggestion = result.items.isNotEmpty()
            }.onFailure {
                viewModel.mutableLoading.value = false
            }
        } catch (e: Exception) {
            // Covers exceptions thrown before a Result exists, such as from getLocation or the
            // request itself, so the loading flag is cleared on that path too.
            viewModel.mutableLoading.value = false
        }
    }
}
