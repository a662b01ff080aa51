package app.contactus

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.order.redeem.SupportRepository
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import kotlinx.coroutines.launch
import cd.v_2
import cd.j0_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.y0_2

class ContactUsViewModel
constructor(val savedStateHandle: p0_2, val contactUsRepository: SupportRepository) :
    y0_2() {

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

  /** True once the contact form was sent; false when sending failed. */
  val submitted = MutableLiveData<Boolean>()

  /** Whether the contact form was opened for a business user, as its entry data tells. */
  val isBusiness: Boolean
    get() = savedStateHandle.get<ContactUsEntryData>("entryData")?.userType == UserType.BUSINESS

  fun submit() {
    val request = ConsumerSupportRequest(message = message, orderId = savedStateHandle.get<String>(KEY_ORDER_ID))
    viewModelScope.launch {
      submitted.value = contactUsRepository.sendConsumerSupport(request).isSuccess
    }
  }

  companion object {
    const val KEY_ORDER_ID = "orderId"
  }
}
