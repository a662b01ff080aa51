/*
 * Holds the state of one donation item screen as flows: the loaded CharityItem, a loading flag, a
 * fetch-error flag and a nullable favourite flag. The item id always comes from the
 * DonationItemRoute in the SavedStateHandle. Construction launches itemFetchContinuation in
 * viewModelScope with dismissLoadingDialog as its callback. That extension writes the item,
 * loading and error flows directly. trackDonationEvent reads whatever item is current when it is
 * called and passes the attributes to the base class's trackEvent.
 */
package app.donation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.common.DateUtils2
import app.common.ImpressionHelper
import app.donation.navigation.DonationItemRoute
import app.itemview.BaseItemViewModel
import app.order.redeem.DataStore
import app.order.redeem.ItemRepository
import com.app.tgtg.model.remote.item.response.CharityItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * itemRepository is public so the fetch extension can call fetchItem; the other four arguments go
 * straight to BaseItemViewModel.
 */
class DonationItemViewModel constructor(
     val itemRepository: ItemRepository,
     eventTrackingManager: EventTrackingManager,
     savedStateHandle: SavedStateHandle,
     eventRepository: DataStore,
     impressionHelper: ImpressionHelper
) : BaseItemViewModel(eventTrackingManager,savedStateHandle,eventRepository, impressionHelper) {

    // Item id taken from the navigation route arguments.
    fun getItemId2(): String =
        savedStateHandle.toRoute<DonationItemRoute>().itemId

    private val mutableItem = MutableStateFlow<CharityItem?>(null)
    /**
     * item is the same MutableStateFlow as mutableItem, so code outside the class, such as the
     * fetch extension, can set its value.
     */
    val item = mutableItem
    val mutableLoading = MutableStateFlow(true)
    val loading = mutableLoading
    /** True once the item's fetch has failed. */
    val fetchError = MutableStateFlow(false)
    /**
     * Stays null unless the route's item id is empty, in which case init sets it to true.
     */
    private val mutableFavorite = MutableStateFlow<Boolean?>(null)
    val favorite = mutableFavorite

    init {
        if (getItemId2().isEmpty()) {
            mutableFavorite.value = true
        }

        // The flag already starts true; the fetch extension sets it true again before calling the
        // repository.
        loading.value = true
        viewModelScope.launch {
            itemFetchContinuation(::dismissLoadingDialog)
        }
    }

    /** Ends the loading state once the item's fetch has answered. */
    fun dismissLoadingDialog() {
        mutableLoading.value = false
    }

    /**
     * Reads the item at call time: before a successful fetch, every value read through currentItem
     * is null and formatStartTime receives null. For example, product quantities 2 and 3 give
     * DONATION_NUMBER_OF_ITEMS 5, and categories Bakery and Dairy give "Bakery,Dairy".
     */
    fun trackDonationEvent(event: AnalyticsEvent) {
        val currentItem = item.value
        trackEvent(event, mapOf(
            AnalyticsAttribute.ITEM_ID to currentItem?.information?.itemId,
            AnalyticsAttribute.ITEM_TYPE to currentItem?.itemTypeForTrackingValue(),
            AnalyticsAttribute.DONATION_NUMBER_OF_ITEMS to currentItem?.information?.products?.sumOf { it.quantity }?.toInt(),
            AnalyticsAttribute.DONATION_FOOD_CATEGORIES to currentItem?.information?.categories?.joinToString(separator = ",") {
                it.categoryName
            },
            AnalyticsAttribute.DONATION_COLLECTION_INSTRUCTIONS to currentItem?.information?.collectionInfo?.isNotEmpty(),
            AnalyticsAttribute.DONATION_WINDOW_LENGTH to currentItem?.pickupInterval?.pickupWindowLength,
            AnalyticsAttribute.DONATION_COLLECTION_START_TIME to DateUtils2.formatStartTime(currentItem?.pickupInterval?.intervalStart)
        ))
    }
}
