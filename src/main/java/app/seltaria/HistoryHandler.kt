package app.seltaria

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.order.redeem.ItemRepository
import app.order.redeem.UserRepository
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import widget.FavouriteWidgetRepository

/**
 * The view model of the flash sales list: the discover bucket named by the screen's
 * "FILLER_TYPE" extra ([favorites]), its flash-sale items ([flag]), whether a load runs
 * ([loading]) and the end of the screen ([closeScreen]: false when the bucket could not be
 * loaded, true when it is gone).
 */
@HiltViewModel
class HistoryHandler @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
    private val itemRepository: ItemRepository,
) : ViewModel() {

    val fillerType: String? = savedStateHandle.get<String>("FILLER_TYPE")

    val favorites = MutableStateFlow<DiscoverBucket?>(null)
    val flag = MutableStateFlow<List<FlashSalesItem>?>(null)
    val loading = MutableStateFlow(false)
    val closeScreen = MutableSharedFlow<Boolean?>()

    /** Fetches the discover buckets and keeps the one of this filler type. */
    fun load() {
        val type = fillerType ?: return
        viewModelScope.launch {
            loading.value = true
            val result = itemRepository.discoverBuckets()
            loading.value = false
            result.fold(
                onSuccess = { response ->
                    val bucket = response.discoverBuckets.firstOrNull { it.fillerType == type }
                    val items = bucket?.items?.filterIsInstance<FlashSalesItem>().orEmpty()
                    if (bucket == null || items.isEmpty()) {
                        // Nothing is on sale any more: the screen closes.
                        closeScreen.emit(true)
                    } else {
                        favorites.value = bucket
                        flag.value = items
                    }
                },
                onFailure = { closeScreen.emit(false) },
            )
        }
    }

    /** Flips the item's favourite state and shows the new state once the server has it. */
    fun toggleFavorite(item: FlashSalesItem) {
        viewModelScope.launch {
            // The card follows the item's favourite flag through its change listener.
            itemRepository.toggleFavorite(item, "FLASH_SALES").onSuccess { item.changeFavorite(!item.favorite) }
        }
    }
}
