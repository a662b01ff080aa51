package hiddenstore

import app.hiddenstores.HiddenStoresViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Sends the code the user typed to unlock hidden stores; the view model reports the result. */
class VerificationCoroutine(
    private val viewModel: HiddenStoresViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.verifyCode(code)
        return Unit
    }
}
