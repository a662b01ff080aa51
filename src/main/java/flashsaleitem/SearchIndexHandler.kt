package flashsaleitem

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventTrackingManager
import app.order.redeem.ItemRepository
import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The view model of the flash-sale item screen: the item named by the screen's "item_id" extra
 * ([item]), whether it is loading ([isLoading]) and whether a reservation is under way
 * ([isReserving]; null until the user reserves).
 */
class SearchIndexHandler(
    private val itemRepository: ItemRepository,
    private val savedStateHandle: SavedStateHandle,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {
    val isLoading = MutableStateFlow(false)
    val item = MutableStateFlow<FlashSalesItem?>(null)
    val isReserving = MutableStateFlow<Boolean?>(null)

    /** Loads the item once; a second call while it is loaded or loading does nothing. */
    fun start() {
        if (isLoading.value || item.value != null) return
        val itemId = savedStateHandle.get<ItemId>("item_id") ?: return
        isLoading.value = true
        viewModelScope.launch {
            itemRepository.fetchItem(itemId).onSuccess { item.value = it as? FlashSalesItem }
            isLoading.value = false
        }
    }

    /** Flips the item's favourite state once the server has it; the screen follows the item's change listener. */
    fun toggleFavorite(item: FlashSalesItem) {
        viewModelScope.launch { itemRepository.toggleFavorite(item, "FLASH_SALES").onSuccess { item.changeFavorite(!item.favorite) } }
    }
}
