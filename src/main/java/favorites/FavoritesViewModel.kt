package favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.order.redeem.ItemRepository
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The user's favourite flash sales: the flash sales of the discover favourites bucket
 * ([favorites]), whether they load ([loading]), a failed load ([errors]) and the end of the list
 * ([closeScreen], once no favourite is left).
 */
@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val itemRepository: ItemRepository,
) : ViewModel() {

    val favorites = MutableStateFlow<List<FlashSalesItem>?>(null)
    val loading = MutableStateFlow(false)
    val errors = MutableSharedFlow<Throwable>()
    val closeScreen = MutableSharedFlow<Boolean>()

    fun loadFavorites() {
        viewModelScope.launch {
            loading.value = true
            val result = itemRepository.discoverBuckets()
            loading.value = false
            result.fold(
                onSuccess = { response ->
                    val items = response.discoverBuckets
                        .firstOrNull { it.displayType == FAVORITES_BUCKET }
                        ?.items
                        ?.filterIsInstance<FlashSalesItem>()
                        ?.filter { it.favorite }
                        .orEmpty()
                    favorites.value = items
                    if (items.isEmpty()) closeScreen.emit(true)
                },
                onFailure = { errors.emit(it) },
            )
        }
    }

    /** Takes the item off the favourites; the list closes once nothing is left. */
    fun launchModifyFavorite(item: FlashSalesItem) {
        viewModelScope.launch {
            itemRepository.toggleFavorite(item, "FLASH_SALES_FAVORITES").fold(
                onSuccess = {
                    item.changeFavorite(!item.favorite)
                    val left = favorites.value.orEmpty().filter { it != item }
                    favorites.value = left
                    if (left.isEmpty()) closeScreen.emit(true)
                },
                onFailure = { errors.emit(it) },
            )
        }
    }

    private companion object {
        const val FAVORITES_BUCKET = "FAVORITES"
    }
}
