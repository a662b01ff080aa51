/*
 * Collects the view model's loading flow for as long as the calling coroutine runs and copies each
 * value onto all three sign-in buttons. Because collect suspends, the block ends only when the
 * flow or its scope does.
 */
package B5

import com.app.tgtg.activities.login.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keeps the landing buttons disabled while a sign-in is running. */
class LoginScreenCollector(
    private val activity: LoginActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        activity.viewModel.isLoading.collect { loading ->
            activity.binding.btnEmail.isEnabled = !loading
            activity.binding.btnFacebook.isEnabled = !loading
            activity.binding.btnGoogle.isEnabled = !loading
        }
    }
}
