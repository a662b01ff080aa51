package app.contactus

import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the contact form's message under [supportRequestId] (the chosen support topic); the
 * screen reads the outcome from [ContactUsViewModel.submitted].
 */
class ContactUsSuspendLambda(
    private val viewModel: ContactUsViewModel,
    private val supportRequestId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = ConsumerSupportRequest(subject = supportRequestId, message = viewModel.message)
        viewModel.submitted.value = viewModel.contactUsRepository.sendConsumerSupport(request).isSuccess
    }
}
