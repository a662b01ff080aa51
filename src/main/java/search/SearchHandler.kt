package search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventTrackingManager
import app.analytics.ImpressionEvent
import app.order.redeem.DataStore
import app.order.redeem.ItemRepository
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import common.getSearchRadius
import java.io.IOException
import kotlinx.coroutines.launch
import widget.FavouriteWidgetRepository

/**
 * The bucket screen's view model: loads one discover bucket by its filler type, around the user's
 * location, and keeps the impressions of its items.
 */
class SearchHandler(
    val itemRepository: ItemRepository,
    val dataStore: DataStore,
    val eventTrackingManager: EventTrackingManager,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
) : ViewModel() {
    private val items = MutableLiveData<DiscoverBucket>()
    private val errors = MutableLiveData<GenericErrors>()
    private val loading = MutableLiveData<Boolean>()
    private val empty = MutableLiveData<Boolean>()

    /** The bucket loaded. */
    val itemsLiveData: LiveData<DiscoverBucket> = items

    /** Why the bucket could not be loaded. */
    val errorLiveData: LiveData<GenericErrors> = errors

    /** True while the bucket is being loaded. */
    val loadingLiveData: LiveData<Boolean> = loading

    /** True when the bucket came back with nothing in it. */
    val emptyLiveData: LiveData<Boolean> = empty

    /** Loads the bucket of [fillerType]. */
    fun load(fillerType: String) {
        loading.value = true
        viewModelScope.launch {
            val origin = itemRepository.locationManager.origin
            val request = DiscoverSingleBucketRequest(fillerType, origin, getSearchRadius())
            itemRepository.api.discoverSingleBucket(request, ItemRepository.getCookie(), itemRepository.getAuthSignature())
                .onSuccess { response ->
                    val bucket = response.bucket
                    if (bucket == null || (bucket.items.isNullOrEmpty() && bucket.stores.isNullOrEmpty())) {
                        empty.value = true
                    } else {
                        items.value = bucket
                    }
                }
                .onFailure { error ->
                    errors.value = if (error is IOException) GenericErrors.Offline else GenericErrors.Generic
                }
            loading.value = false
        }
    }

    /** Keeps an item impression of the bucket, to be sent with the others. */
    fun trackImpression(event: ImpressionEvent) = dataStore.logImpression(event)
}
