package app.favorites.item

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.order.redeem.DataStore
import app.order.redeem.ItemRepository
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import common.getSearchRadius
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * The favourites tab's data: the items of the user's FAVORITES bucket, shown [pageSize] at a time.
 * The bucket is fetched once for the first page; each later page shows [pageSize] more of it.
 */
class FavoritesListViewModel(
    private val itemRepository: ItemRepository,
    /** Stores the impressions of the shown favourites. */
    val impressionTracker: DataStore,
) : ViewModel() {

    val pageSize = 20

    /** The last page shown; 0 before the first. */
    var page = 0

    /** The number of pages the fetched favourites fill. */
    var maxPage = 1

    var isLastPage = false

    var isLoading = false

    /** True once the last page shows: the list asks for no more. */
    val endOfList: Boolean
        get() = isLastPage

    /** Every favourite up to the current page, the whole list the screen shows. */
    val items = MutableLiveData<List<BasicItem>>()

    val loading = MutableLiveData<Boolean>()

    /** Why the last fetch failed; null once one has worked. */
    val errors = MutableLiveData<GenericErrors?>()

    /** True while a favourite has bags for sale. */
    val favoritesForSale = MutableLiveData<Boolean>()

    /** The bucket's title, for the screen's header. */
    val title = MutableLiveData<String?>()

    private var favorites: List<BasicItem> = emptyList()

    /** Starts again from the first page. */
    fun resetPaging() {
        page = 0
        maxPage = 1
        isLastPage = false
    }

    /** Shows the next page: the first one fetches the favourites from the backend. */
    fun fetchFavorites() {
        if (isLoading || isLastPage) return
        if (page > 0) {
            page++
            items.value = favorites.take(page * pageSize)
            return
        }
        isLoading = true
        loading.value = true
        viewModelScope.launch {
            val request = DiscoverSingleBucketRequest(
                FAVORITES_BUCKET,
                itemRepository.locationManager.origin,
                getSearchRadius()
            )
            itemRepository.api.discoverSingleBucket(request, ItemRepository.getCookie(), itemRepository.getAuthSignature())
                .onSuccess { response ->
                    errors.value = null
                    val bucket = response.bucket
                    favorites = bucket?.items.orEmpty().filter { it.favorite }
                    page = 1
                    maxPage = maxOf(1, (favorites.size + pageSize - 1) / pageSize)
                    title.value = bucket?.title
                    favoritesForSale.value = favorites.any { it.itemsAvailable > 0 }
                    items.value = favorites.take(pageSize)
                }
                .onFailure { error ->
                    errors.value = if (error is IOException) GenericErrors.Offline else GenericErrors.Generic
                }
            isLoading = false
            loading.value = false
        }
    }

    /** Takes [item] off the favourites, or puts it back, and shows the list without it. */
    fun toggleFavorite(item: BasicItem) {
        viewModelScope.launch {
            itemRepository.toggleFavorite(item, "FAVORITES")
                .onSuccess {
                    favorites = favorites.filter { it != item }
                    favoritesForSale.value = favorites.any { it.itemsAvailable > 0 }
                    items.value = favorites.take(maxOf(page, 1) * pageSize)
                }
                .onFailure { error ->
                    errors.value = if (error is IOException) GenericErrors.Offline else GenericErrors.Generic
                }
        }
    }

    private companion object {
        const val FAVORITES_BUCKET = "FAVORITES"
    }
}
