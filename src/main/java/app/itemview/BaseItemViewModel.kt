/*
 * Sends analytics for the item screen from the navigation arguments kept in the SavedStateHandle
 * (item id, deeplink id, origin, deeplink parameters, category) and from a BasicItem, through
 * EventTrackingManager. trackItemScreen builds the SCREEN_ITEM attribute map and adds flash-sale
 * or charity fields depending on the item's runtime type. trackItemPresented reports whether the
 * item is available. The mutable flags are state that the subclass and the item screen's callbacks
 * read and set; hasSuggestion, for example, is copied into the screen event.
 */
package app.itemview

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.CharityItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import app.common.DateUtils2 as DateUtils
import app.common.ImpressionHelper
import format.LabelMapper
import app.order.redeem.DataStore

abstract class BaseItemViewModel(
    val eventTrackingManager: EventTrackingManager,
    val savedStateHandle: SavedStateHandle,
    val eventRepository: DataStore,
    val impressionHelper: ImpressionHelper
) : ViewModel() {
    var isTrackingEnabled: Boolean = false
    /**
     * The item screen's MotionLayout callbacks read this to decide whether the favourite header
     * animates when the layout reaches the state ids they compare.
     */
    var isFavourite: Boolean = false
    var isDeeplinkHandled: Boolean = false
    var hasSuggestion: Boolean = false

    fun getDeeplinkId(): String? {
        return savedStateHandle.get<String>("deeplink_id")
    }

    /**
     * Null when the screen was started without an "item_id" argument; ItemViewModel.refresh then
     * marks the item as not found.
     */
    fun getItemId(): ItemId? {
        return savedStateHandle.get<ItemId>("item_id")
    }

    fun getOpenedFrom(): String? = savedStateHandle.get<String>("openedFrom")

    /**
     * An available item is reported with its tracking type as the only attribute, and an
     * unavailable one with no attributes.
     */
    fun trackItemPresented(item: BasicItem, isAvailable: Boolean) {
        if (isAvailable) {
            eventTrackingManager.trackEvent(
                AnalyticsEvent.CORE_AVAILABLE_PRODUCT_PRESENTED,
                Dc.a0_2.b(Pair(
                    AnalyticsAttribute.ITEM_TYPE,
                    item.itemTypeForTrackingValue()
                ))
            )
        } else {
            eventTrackingManager.trackEvent(AnalyticsEvent.CORE_UNAVAILABLE_PRODUCT_PRESENTED)
        }
    }

    fun trackEvent(event: AnalyticsEvent, attributes: Map<AnalyticsAttribute, Any?>) {
        eventTrackingManager.trackEvent(event, attributes)
    }

    /**
     * A null item sends nothing. Otherwise each call sends one SCREEN_ITEM event. Missing
     * saved-state values fall back to fixed defaults ("None", "none", "" or false), so those keys
     * are present even when the arguments are absent.
     */
    fun trackItemScreen(item: BasicItem?, openedFrom: String?) {
        item?.let { itemObj ->
            val properties = HashMap<AnalyticsAttribute, Any?>()
            properties[AnalyticsAttribute.AVAILABLE_STOCK] = itemObj.itemsAvailable
            properties[AnalyticsAttribute.PACKAGING_TYPE] = itemObj.information.packagingOption.getTrackingName()
            properties[AnalyticsAttribute.ITEM_CATEGORY] = itemObj.information.itemCategory
            properties[AnalyticsAttribute.DISCOVER_BUCKET] = savedStateHandle.get<String>("fillerType") ?: "None"
            properties[AnalyticsAttribute.HAS_SUGGESTION] = hasSuggestion
            properties[AnalyticsAttribute.OPENED_FROM] = openedFrom ?: ""
            properties[AnalyticsAttribute.OPENED_FROM_DEEPLINK] = savedStateHandle.get<Boolean>("isFromDeeplink") ?: false
            val deeplinkParams = savedStateHandle.get<HashMap<*, *>>("deeplinkParametersMap")
            properties[AnalyticsAttribute.DEEPLINK_SOURCE] = (deeplinkParams?.get("source") as String?) ?: "none"
            val campaignId = savedStateHandle.get<HashMap<*, *>>("deeplinkParametersMap")
            properties[AnalyticsAttribute.DEEPLINK_CAMPAIGN_ID] = (campaignId?.get("campaign_id") as String?) ?: "none"
            // True only for an item whose pickup starts on a day other than today; an item with no
            // start time counts as not future.
            properties[AnalyticsAttribute.FUTURE_ITEM] = itemObj.pickupInterval.intervalStart?.let { !DateUtils.isToday(it) } ?: false
            properties[AnalyticsAttribute.ITEM_ID] = itemObj.information.itemId.value
            properties[AnalyticsAttribute.STORE_ID] = itemObj.store.storeId?.value ?: ""
            properties[AnalyticsAttribute.ITEM_TYPE] = itemObj.itemTypeForTrackingValue()
            properties[AnalyticsAttribute.DYNAMIC_ITEM] = itemObj.information.dynamicPriceInfo != null
            val categoryType = savedStateHandle.get<String>("categoryType")
            categoryType?.let {
                // An empty or "UNKNOWN" category leaves OPENED_FROM_SCREEN_NAME out of the event
                // rather than sending a placeholder.
                if (it.length > 0 && "UNKNOWN" != it) {
                    properties[AnalyticsAttribute.OPENED_FROM_SCREEN_NAME] = it
                }
            }
            (item as? FlashSalesItem)?.let { flashItem ->
                properties[AnalyticsAttribute.USER_MEAL_DISTANCE_METERS] = (flashItem.distance * 1000).toInt()
                // Dividing by 60000 turns milliseconds into whole minutes and truncates, so 150000
                // gives 2.
                properties[AnalyticsAttribute.MINUTES_LEFT_TO_COLLECT] = (flashItem.timeLeftToCollect / 60000L).toInt()
                properties[AnalyticsAttribute.MINUTES_TO_COLLECT_WHEN_LISTED] = (flashItem.timeToCollect / 60000L).toInt()
                flashItem.pickupInterval.pickupWindowStartSecond?.let {
                    properties[AnalyticsAttribute.PICKUP_WINDOW_START_SECOND] = it
                }
            } ?: (item as? CharityItem)?.let { charityItem ->
                properties[AnalyticsAttribute.VERSION] = "v1"
                // Quantities are summed as Long and then narrowed to Int, so products with
                // quantities 2 and 3 give 5.
                properties[AnalyticsAttribute.DONATION_NUMBER_OF_ITEMS] = charityItem.information.products.sumOf { it.quantity.toLong() }.toInt()
                properties[AnalyticsAttribute.DONATION_FOOD_CATEGORIES] = Dc.N_2.P(
                    charityItem.information.categories,
                    ",",
                    null,
                    null,
                    LabelMapper(9),
                    30
                )
                // True only when collection info exists and is non-empty.
                properties[AnalyticsAttribute.DONATION_COLLECTION_INSTRUCTIONS] =
                    charityItem.information.collectionInfo?.let { it.length > 0 } ?: false
                properties[AnalyticsAttribute.DONATION_WINDOW_LENGTH] = item.pickupInterval.pickupWindowLength
                properties[AnalyticsAttribute.DONATION_COLLECTION_START_TIME] =
                    DateUtils.formatDateTime(item.pickupInterval.intervalStart)
            }
            eventTrackingManager.trackEvent(AnalyticsEvent.SCREEN_ITEM, properties)
        }
    }
}
