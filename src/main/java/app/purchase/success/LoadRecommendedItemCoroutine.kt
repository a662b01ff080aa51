/*
 * Asks the item repository for a recommended item for the given manufacturer and publishes the
 * result into the handler's recommended state.
 */
package app.purchase.success

import C7.LoadingState
import com.app.tgtg.model.remote.manufacturer.request.GetRecommendedManufacturerItemRequest

suspend fun loadRecommendedItem(
    libraryHandler: LibraryHandler,
    manufacturerId: String?
) {
    val repository = libraryHandler.itemRepository
    val result = repository.fetchRecommendedItem(
        GetRecommendedManufacturerItemRequest(manufacturerId)
    )
    result.onSuccess { response ->
        libraryHandler.recommendedState.value = LoadingState(response.recommendedItem)
    }
    result.onFailure {
        // A failure replaces any earlier recommendation with a state whose item is null.
        libraryHandler.recommendedState.value = LoadingState(null)
    }
}
