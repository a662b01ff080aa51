package app.contactus

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.order.redeem.SupportRepository
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import cd.v_2
import cd.j0_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ContactUsViewModel
constructor(val savedStateHandle: SavedStateHandle, val contactUsRepository: SupportRepository) :
    ViewModel() {

  val feedbackSource = v_2.d("")
  // feedback is the same object as feedbackSource, not wrapped in j0_2 like name.
  val feedback = feedbackSource

  val nameSource = v_2.d("")
  val name = j0_2(nameSource)

  val isSubmitting = v_2.d(false)

  val isSubmittingState = j0_2(isSubmitting)

  val isSubmitted = v_2.d(false)
  val isSubmittedState = j0_2(isSubmitted)

  /** The contact form's message as the user typed it. */
  var message: String = ""

  /** The pictures attached to the contact form, kept across configuration changes. */
  val rows: MutableList<Uri> = ArrayList()

  /** The refund that the answer to the sent consumer request offers, if any. */
  var refundOffer: String? = null

  /** True once the contact form was sent; false when sending failed. */
  val submitted = MutableLiveData<Boolean>()

  /** Whether the contact form was opened for a business user, as its entry data tells. */
  val isBusiness: Boolean
    get() = savedStateHandle.get<ContactUsEntryData>("entryData")?.userType == UserType.BUSINESS

  /**
   * Uploads the attached pictures (read through [resolver]), then sends the message as the
   * business or consumer request the entry data asks for, about its order.
   */
  fun submit(resolver: ContentResolver) {
    val entry = savedStateHandle.get<ContactUsEntryData>("entryData")
    val parts = rows.mapIndexed { index, uri ->
      val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
      MultipartBody.Part.createFormData("imageFile", "picture$index.jpg", bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull()))
    }
    viewModelScope.launch {
      val pictures = if (parts.isEmpty()) Result.success(null) else contactUsRepository.sendSupportItems(ArrayList(parts))
      val fileIds = pictures.getOrNull()?.fileIds
      submitted.value = pictures.isSuccess && if (isBusiness) {
        contactUsRepository.sendBusinessSupport(BusinessSupportRequest(message, fileIds)).isSuccess
      } else {
        val orderId = entry?.orderId ?: savedStateHandle.get<String>(KEY_ORDER_ID)
        contactUsRepository.sendConsumerSupport(ConsumerSupportRequest(entry?.reason?.name, message, orderId, fileIds))
          .onSuccess { refundOffer = it.refundOffer }.isSuccess
      }
    }
  }

  companion object {
    const val KEY_ORDER_ID = "orderId"
  }
}
