package contactus

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contactus.ContactUsEntryData
import app.contactus.UserType
import app.order.redeem.SupportRepository
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import kotlinx.coroutines.launch

/** The contact form's state: the message, the attached pictures and the result of sending it. */
class ContactUsViewModel(
    val supportRepository: SupportRepository,
    val savedState: SavedStateHandle,
) : ViewModel() {

    /** The message as the user typed it. */
    var message: String = ""

    /** The attached pictures, kept across configuration changes. */
    val rows: MutableList<Uri> = ArrayList()

    /** True once the request was sent; false when sending failed. */
    val submitted = MutableLiveData<Boolean>()

    /** Whether the form was opened for a business user, as its entry data tells. */
    val isBusiness: Boolean
        get() = savedState.get<ContactUsEntryData>("entryData")?.userType == UserType.BUSINESS

    fun submit() {
        val request = ConsumerSupportRequest(message = message, orderId = savedState.get<String>(KEY_ORDER_ID))
        viewModelScope.launch {
            submitted.value = supportRepository.sendConsumerSupport(request).isSuccess
        }
    }

    companion object {
        const val KEY_ORDER_ID = "orderId"
    }
}
