package app.order.redeem

import android.content.Context
import android.text.format.DateFormat
import api.BackendApi as ApiService
import com.app.tgtg.listeners.FavoritesForSaleListener
import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.RecommendationsListRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import java.time.ZonedDateTime
import location.LocationManager

/**
 * Items from the backend: one item by id, the recommendations, and the favourite toggle. Fetched
 * items are kept by id; [requestedAt] and [fetchedAt] time the item lists, and zero forces the
 * next list to be fetched again.
 */
class ItemRepository(
    val api: ApiService,
    private val context: Context,
    val locationManager: LocationManager = LocationManager(context),
) {
    private val items = HashMap<String, BasicItem>()

    @Volatile
    var requestedAt: Long = 0L

    @Volatile
    var fetchedAt: Long = 0L

    /** Ids of the favourite items, from the last discover answer's FAVORITES bucket. */
    val favorites = FavoriteItemIds()

    /** Whether the last discover answer held an item with a dynamic price. */
    @Volatile
    var hasDynamicPrice: Boolean = false

    /** The device clock format sent with item requests ("true" for 24-hour). */
    fun getAuthSignature(): String = DateFormat.is24HourFormat(context).toString()

    /** The clock format header of a request, as [getAuthSignature]. */
    fun sessionId(): String = getAuthSignature()

    /**
     * All discover buckets around the location's origin, in the order of [bucketOrder]; tells
     * [listener] whether a favourite has bags for sale.
     */
    suspend fun discoverAllBuckets(
        bucketOrder: List<String>,
        forceRefresh: Boolean?,
        listener: FavoritesForSaleListener,
    ): Result<DiscoverAllBucketsResponse> = FetchDiscoverBucketsJob(this, bucketOrder, forceRefresh, listener)()

    /** Every discover bucket, asked for without a location. */
    suspend fun discoverBuckets(): Result<DiscoverAllBucketsResponse> =
        api.discoverAllBuckets(DiscoverAllBucketsRequest(debugMode = false), getCookie(), getAuthSignature())

    suspend fun fetch(itemId: ItemId): Result<BasicItem> =
        api.getItem(itemId.value, ItemRequest(), getCookie(), getAuthSignature())

    suspend fun fetchItem(itemId: ItemId): Result<BasicItem> = fetch(itemId).onSuccess { saveItem(it) }

    fun saveItem(item: BasicItem) {
        synchronized(items) { items[item.information.itemId.value] = item }
    }

    suspend fun getRecommendations(request: RecommendationsListRequest) =
        api.getRecommendedItems(request, getCookie(), getAuthSignature())

    /** One page of the items [request] lists. */
    suspend fun getItems(request: ListItemRequest) = api.listItems(request, getCookie(), getAuthSignature())

    /** The same page, as the map's sheet asks for it. */
    suspend fun fetchItems(request: ListItemRequest) = getItems(request)

    /** How many items [request] would list. */
    suspend fun getItemCount(request: ListItemRequest): Result<Int> = api.getItemCount(request)

    /** Sends the opposite of the item's favourite state; the caller flips the item on success. */
    suspend fun toggleFavorite(item: BasicItem, source: String?) =
        api.setFavorite(item.information.itemId.value, SetFavoriteRequest(!item.favorite))

    /** Saves the opposite of the item's favourite state, as [toggleFavorite]. */
    suspend fun saveFavorite(item: BasicItem, source: String?) = toggleFavorite(item, source)

    companion object {
        /** The device's UTC offset sent with item requests, for example "+02:00". */
        @JvmStatic
        fun getCookie(): String = ZonedDateTime.now().offset.toString()

        /** The UTC offset header of a request, as [getCookie]. */
        @JvmStatic
        fun requestId(): String = getCookie()
    }
}
