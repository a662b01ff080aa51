package B5

import app.login.provider.LoginProvider
import auth.AuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Signs in (or up) with the token that Google or Facebook returned for [provider]. */
class ProviderLoginBlock(
    private val viewModel: AuthViewModel,
    private val provider: LoginProvider,
    private val token: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.loginWithProvider(provider, token)
        return Unit
    }
}
