package app.itemlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTrackingManager
import app.common.ImpressionHelper
import app.itemview.BaseItemViewModel
import app.order.redeem.DataStore
import app.order.redeem.ItemRepository
import com.app.tgtg.model.local.payment.ResumePaymentData
import com.app.tgtg.model.remote.item.response.BasicItem
import payment.ContextHolder

/**
 * The view model of the manufacturer item screen: the item named by the screen's "item_id" extra
 * ([itemLiveData]), its details ([stateLiveData]) and FAQ ([listLiveData]), whether it loads, and
 * the payment to resume when the screen was left for a payment redirect.
 */
class BillingRepository(
    val itemRepository: ItemRepository,
    eventTrackingManager: EventTrackingManager,
    savedStateHandle: SavedStateHandle,
    eventRepository: DataStore,
    impressionHelper: ImpressionHelper,
    val paymentRepository: ContextHolder,
) : BaseItemViewModel(eventTrackingManager, savedStateHandle, eventRepository, impressionHelper) {
    val itemLiveData = MutableLiveData<Any?>()
    val stateLiveData = MutableLiveData<Any?>()
    val listLiveData = MutableLiveData<Any?>()
    val invalidItemIdLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()

    /** The loaded item, as the share button reads it: the same data as [itemLiveData]. */
    val manufacturerItem: MutableLiveData<Any?>
        get() = itemLiveData

    /** The loaded item, under the name the reserve button reads it by. */
    val item: MutableLiveData<Any?>
        get() = itemLiveData

    /** False while a checkout started by the reserve button is open. */
    var canReserve: Boolean = true

    /** False once the user closed the screen. */
    val isActive = MutableLiveData(true)

    /** True once the item was shown as available (and tracked as presented). */
    var availableProductPresented: Boolean = false

    /** True while a payment waits to be resumed on the next resume of the screen. */
    var resumePending: Boolean = false
    private var pendingPayment: ResumePaymentData? = null

    /** The id of the item the screen was opened for, or null. */
    fun requestedItemId(): String? = getItemId()?.value

    /** The payment kept for this screen, read when the screen opens to resume a payment. */
    suspend fun loadResumeData(): ResumePaymentData? =
        paymentRepository.load("ManufacturerItemDetailsViewModel").also {
            pendingPayment = it
            resumePending = it != null
        }

    fun resumeData(): ResumePaymentData? = pendingPayment

    /** Shows [item] again once the user is back from the payment, and clears the pending payment. */
    fun onResumeItem(item: BasicItem?, data: ResumePaymentData?) {
        resumePending = false
        pendingPayment = null
        if (item != null) itemLiveData.value = item
    }
}
