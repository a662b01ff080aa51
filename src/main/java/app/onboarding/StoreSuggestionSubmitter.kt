package app.onboarding

import C7.LoadingState
import app.contactus.ContactReason
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a store suggestion to support under [subject] and reports the outcome on [viewModel]:
 * loading ends, then either the sent flag or the error message is set.
 */
class StoreSuggestionSubmitter(
    private val message: String,
    private val subject: String,
    private val reason: ContactReason,
    private val viewModel: StoreLoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.isLoading.value = true
        val result = viewModel.supportRepository.sendConsumerSupport(
            ConsumerSupportRequest(subject = subject, message = message),
        )
        viewModel.isLoading.value = false
        viewModel.loadingState.emit(LoadingState(false))
        result.fold(
            onSuccess = { viewModel.recommendationSent.value = Unit },
            onFailure = { viewModel.errorMessage.value = it.message ?: reason.name },
        )
        return Unit
    }
}
