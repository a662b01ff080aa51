/*
 * Marks the view model as submitting, then sends the name, feedback and saved order_id as a
 * charity support request. On success isSubmitted is set and isSubmitting stays true; on failure
 * only isSubmitting is reset.
 */
package app.contactus

import cd.a
import cd.i
import com.app.tgtg.model.remote.user.requests.CharitySupportMessageRequest

class SubmitSupportMessage(private val viewModel: ContactUsViewModel) {
  suspend fun submit() {
    viewModel.isSubmitting.i(true)
    val orderId: String? =
        viewModel.savedStateHandle.get("order_id") as String?
    val result =
        viewModel.contactUsRepository.sendCharitySupportMessage(
            CharitySupportMessageRequest(
                viewModel.name.a.value as String,
                viewModel.feedback.value as String,
                orderId
            )
        )

    if (result as Boolean) {
      viewModel.isSubmitted.i(true)
    } else {
      viewModel.isSubmitting.i(false)
    }
  }
}
