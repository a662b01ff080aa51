package app.itemview

import app.analytics.EventTrackingManager
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.charity.CharityRepository
import com.app.tgtg.model.remote.item.DonationsItemInformation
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
    val _item = MutableLiveData<Any?>()

    val item: MutableLiveData<Any?> = _item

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

    var isExpanded: Boolean = false

    var pendingTimeMillis: Long? = null

    fun getDocumentAttachmentName(): String {
        val value = item.d()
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
            _notFound.k(true)
        }
        _loading.k(true)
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
        val currentItem = item.d() as? Item ?: return false
        val reservationBlockedUntil = currentItem.reservationBlockedUntil ?: return false
        return DateUtils.parseMillis(reservationBlockedUntil) > System.currentTimeMillis()
    }
}
