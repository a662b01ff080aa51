package app.itemview

import app.analytics.EventTrackingManager
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.charity.CharityRepository
import com.app.tgtg.model.local.payment.ResumePaymentData
import com.app.tgtg.model.remote.item.DonationsItemInformation
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.internal.measurement.I0_2
import app.common.DateUtils2 as DateUtils
import app.common.ImpressionHelper
import location.LocationManager
import payment.ContextHolder
import app.order.redeem.DataStore
import app.order.redeem.ItemRepository
import widget.FavouriteWidgetRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ItemViewModel(
    val itemRepository: ItemRepository,
    eventTrackingManager: EventTrackingManager,
    savedStateHandle: SavedStateHandle,
    val locationManager: LocationManager,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
    val charityRepository: CharityRepository,
    val paymentRepository: ContextHolder,
    eventRepository: DataStore,
    impressionHelper: ImpressionHelper
) : BaseItemViewModel(eventTrackingManager, savedStateHandle, eventRepository, impressionHelper) {

    /**
     * Each public field is the same object as its underscore twin, so a write through either
     * reaches the same observers.
     */
    val _item = MutableLiveData<BasicItem?>()

    val item: MutableLiveData<BasicItem?> = _item

    val _loading = MutableLiveData<Any?>()

    val loading: MutableLiveData<Any?> = _loading

    val _stock = MutableLiveData<Any?>()

    val stock: MutableLiveData<Any?> = _stock

    val _notFound = MutableLiveData<Any?>()

    val notFound: MutableLiveData<Any?> = _notFound

    val _soldOut = MutableLiveData<Any?>()

    val soldOut: MutableLiveData<Any?> = _soldOut

    val _donation = MutableLiveData<Any?>()

    val donation: MutableLiveData<Any?> = _donation

    val _cancelled = MutableLiveData<Any?>()

    val cancelled: MutableLiveData<Any?> = _cancelled


    // The names the item tasks use for the fields above.
    val mutableLoading: MutableLiveData<Any?>
        get() = _loading

    val mutableDonation: MutableLiveData<Any?>
        get() = _donation

    val mutableCancelled: MutableLiveData<Any?>
        get() = _cancelled

    val eventTrackingManager2: EventTrackingManager
        get() = eventTrackingManager

    val favoritesListener: FavouriteWidgetRepository
        get() = favouriteWidgetRepository

    val activityRegistry: ContextHolder
        get() = paymentRepository

    @get:JvmName("getRequestedItemId")
    val itemId: com.app.tgtg.model.remote.ItemId?
        get() = getItemId()

    var isExpanded: Boolean = false

    var pendingTimeMillis: Long? = null

    /** Set while a checkout flow is open, so coming back to the screen does not reload the item. */
    var refreshOnResume: Boolean = true

    // The names the item screen observes the fields above under.
    val webViewEvent: MutableLiveData<Any?>
        get() = _donation

    val countryEvent: MutableLiveData<Any?>
        get() = _loading

    val visibilityEvent: MutableLiveData<Any?>
        get() = _stock

    val descriptionEvent: MutableLiveData<Any?>
        get() = _soldOut

    val loadingEvent: MutableLiveData<Any?>
        get() = _notFound

    /** The loading flag, as the description module's attachment download sets it. */
    val isLoading: MutableLiveData<Any?>
        get() = _loading

    /** The item's favourite state after a toggle, as the item screen observes it. */
    val checkoutEvent: MutableLiveData<Any?>
        get() = _cancelled

    var isDescriptionExpanded: Boolean
        get() = isExpanded
        set(value) {
            isExpanded = value
        }

    fun loadItem() = refresh()

    /** Where the item screen was entered from ("enter_from"). */
    fun enterFrom(): String? = savedStateHandle.get<String>("enter_from")

    /** The origin that the screen's impressions are reported with: where it was opened from. */
    fun trackingOrigin(): String? = getOpenedFrom()

    /** Events of the favourites home-screen widget. */
    val widgetEvents = WidgetEvents()

    inner class WidgetEvents {
        /** The item screen was opened from the widget. */
        fun trackOpened() = trackEvent(
            app.analytics.AnalyticsEvent.SCREEN_ITEM,
            mapOf(app.analytics.AnalyticsAttribute.SOURCE to itemview.ItemViewEntryPoint.WIDGET.key()),
        )
    }

    /** Records the impressions of the item screen. */
    val impressionTracker: ImpressionHelper
        get() = impressionHelper

    /** The request parameters of an item fetch: the user's location, for the distance. */
    fun itemRequestParams(): LatLngInfo? = locationManager.getLocation()

    /** Fetches [item] again with [origin] and posts it; a failed fetch keeps the shown item. */
    fun refreshItem(item: Any?, origin: LatLngInfo?) {
        val itemId = (item as? BasicItem)?.information?.itemId?.value ?: getItemId()?.value ?: return
        viewModelScope.launch {
            FetchItemTask(itemRepository, itemId, origin).run().onSuccess { _item.value = it }
        }
    }

    fun loadRecommendations() {
        viewModelScope.launch { RecommendationsLoadTask(this@ItemViewModel).run() }
    }

    fun toggleFavourite(item: BasicItem) {
        viewModelScope.launch { ToggleFavoriteTask(this@ItemViewModel, item).run() }
    }

    /** Starts the download of the item's attachment at [fileUrl]. */
    fun downloadAttachment(fileUrl: String) {
        viewModelScope.launch { FileDownloadTask(this@ItemViewModel, fileUrl).run() }
    }

    /** The payment this screen is to resume after a payment redirect, if one was kept. */
    fun getResumePaymentData(): ResumePaymentData? = runBlocking { ViewModelLoader(this@ItemViewModel).run() }

    fun getDocumentAttachmentName(): String {
        val value = item.value
        val basicItem = value as BasicItem?
        val information = basicItem?.information
        val donationInfo = information as? DonationsItemInformation
        donationInfo?.additionalItemProperties?.attachmentUrl?.let { attachmentUrl ->
            val itemId = getItemId()
            // "<itemId>.<extension>", with "null" when no item id is set
            val fileName = I0_2.k(itemId.toString(), ".", MimeTypeMap.getFileExtensionFromUrl(attachmentUrl))
            if (fileName != null) return fileName
        }
        // Used when the item has no donation information, no attachment URL, or no file name could
        // be built.
        return "DocumentAttachment"
    }

    fun refresh() {
        val itemId = getItemId()
        // A missing or empty id only flags notFound; loading is still set and the refresh is still
        // launched.
        if (itemId == null || itemId.value.length == 0) {
            _notFound.setValue(true)
        }
        _loading.setValue(true)
        db.g_2.G(
            viewModelScope,
            null,
            null,
            RefreshItemCoroutine(this, null),
            3
        )
    }

    /**
     * True only for a full Item whose blocked-until time parses to a moment after now; other item
     * types or a null time give false.
     */
    fun isReservationBlocked(): Boolean {
        val currentItem = item.value as? Item ?: return false
        val reservationBlockedUntil = currentItem.reservationBlockedUntil ?: return false
        return DateUtils.parseMillis(reservationBlockedUntil) > System.currentTimeMillis()
    }
}
