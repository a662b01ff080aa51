package B5

import app.login.model.SplashViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The splash start block: loads the start-up data and reports the result to the screen. A
 * failure ends the job with its exception, which the job's completion handler reports.
 */
class SplashStartBlock(
    private val viewModel: SplashViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.updateState(viewModel.loadStartup())
        return Unit
    }
}
