package u2

import B5.ProviderLoginBlock
import C7.LoadingState
import androidx.lifecycle.viewModelScope
import app.login.model.LoginResult
import app.login.provider.LoginProvider
import app.login.social.FacebookLoginHelper
import com.app.tgtg.R
import com.facebook.GraphResponse
import db.CoroutineLauncher

/**
 * Callback of a Facebook sign-in step; [kind] selects it. 3: the profile ("me") request after a
 * Facebook login: with a profile the login token goes on to the provider login, no response
 * counts as a cancelled login and an error response is shown as a failure.
 */
class LoginCallbackAdapter(
    private val kind: Int,
    private val helper: FacebookLoginHelper,
    private val token: String,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                val viewModel = helper.authViewModel?.repository ?: return
                val response = value as GraphResponse?
                when {
                    response == null -> viewModel.loginState.update(LoadingState(LoginResult(4, null)))
                    response.error != null -> auth.AuthViewModel.showError(viewModel, R.string.error_connection_failure)
                    else -> CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        ProviderLoginBlock(viewModel, LoginProvider.FACEBOOK_USER, token, null),
                        3,
                    )
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
