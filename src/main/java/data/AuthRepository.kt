package data

import api.ApiService
import app.login.provider.LoginProvider
import com.app.tgtg.model.remote.Country
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.DEVICE_TYPE
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest
import com.app.tgtg.model.remote.user.response.EmailAuthenticateResponse
import com.app.tgtg.model.remote.user.response.EmailSignupResponse
import com.app.tgtg.model.remote.user.response.LoginResponse
import refresh.RefreshItemCoroutine
import retrofit2.Response

/**
 * The backend's sign-in calls. Every answer that carries an access token starts the session: the
 * tokens are kept in [tokens], where the network layer reads them for the next requests.
 */
class AuthRepository(private val api: ApiService, private val tokens: RefreshItemCoroutine) {

    suspend fun loginByThirdParty(provider: LoginProvider, token: String): Response<LoginResponse> =
        api.loginByThirdParty(LoginByThirdPartyRequest(provider.name, token, DEVICE_TYPE)).also { keepTokens(it.body()) }

    suspend fun signUpByThirdParty(provider: LoginProvider, token: String, country: Country?): Response<LoginResponse> =
        api.signUpByThirdParty(SignUpByThirdPartyRequest(provider.name, token, country?.countryId, DEVICE_TYPE))
            .also { keepTokens(it.body()) }

    /** Starts the email login: the backend sends a code, or answers that the email has no account. */
    suspend fun authenticateByEmail(email: String): Response<EmailAuthenticateResponse> =
        api.authenticateByEmail(EmailAuthenticateRequest(email, DEVICE_TYPE))

    /** Logs in with the code sent by email. */
    suspend fun authenticateByPin(email: String, pin: String, pollingId: String?): Response<LoginResponse> =
        api.authenticateByPin(AuthByRequestPinRequest(email, pin, pollingId, DEVICE_TYPE)).also { keepTokens(it.body()) }

    /** Asks whether the login link sent by email was opened; the answer has tokens once it was. */
    suspend fun authenticateByPollingId(email: String, pollingId: String): Response<LoginResponse> =
        api.authenticateByPollingId(AuthByRequestPollingIdRequest(email, pollingId, DEVICE_TYPE)).also { keepTokens(it.body()) }

    suspend fun signUpByEmail(
        email: String,
        country: Country?,
        newsletterOptIn: Boolean,
        pushNotificationOptIn: Boolean,
    ): Response<EmailSignupResponse> =
        api.signUpByEmail(SignUpByEmailRequest(email, country?.countryId, newsletterOptIn, pushNotificationOptIn, DEVICE_TYPE))
            .also { keepTokens(it.body()?.loginResponse) }

    /**
     * Brings the stored session up to date with a log-out: the backend ends it (a refused call
     * changes nothing) and its tokens are dropped, so the next requests go unsigned.
     */
    suspend fun refresh() {
        runCatching { api.logout() }
        tokens.clear()
    }

    private fun keepTokens(login: LoginResponse?) {
        val accessToken = login?.accessToken ?: return
        tokens.saveTokens(accessToken, login.refreshToken)
    }
}
