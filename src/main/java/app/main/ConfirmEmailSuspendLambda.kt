package app.main

import home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after the user confirmed the email: the user is fetched again so the confirm-email banner
 * and the discover content see the confirmed address.
 */
class ConfirmEmailSuspendLambda(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userRepository.updateUser()
    }
}
