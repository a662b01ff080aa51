package contactus

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contactus.ContactUsEntryData
import app.contactus.UserType
import app.order.redeem.SupportRepository
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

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

    /**
     * Uploads the attached pictures (read through [resolver]), then sends the message as the
     * business or consumer request the entry data asks for, about its order.
     */
    fun submit(resolver: ContentResolver) {
        val entry = savedState.get<ContactUsEntryData>("entryData")
        val parts = rows.mapIndexed { index, uri ->
            val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
            MultipartBody.Part.createFormData("imageFile", "picture$index.jpg", bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull()))
        }
        viewModelScope.launch {
            val pictures = if (parts.isEmpty()) Result.success(null) else supportRepository.sendSupportItems(ArrayList(parts))
            val fileIds = pictures.getOrNull()?.fileIds
            submitted.value = pictures.isSuccess && if (isBusiness) {
                supportRepository.sendBusinessSupport(BusinessSupportRequest(message, fileIds)).isSuccess
            } else {
                val orderId = entry?.orderId ?: savedState.get<String>(KEY_ORDER_ID)
                supportRepository.sendConsumerSupport(ConsumerSupportRequest(entry?.reason?.name, message, orderId, fileIds)).isSuccess
            }
        }
    }

    companion object {
        const val KEY_ORDER_ID = "orderId"
    }
}
