package com.app.tgtg.activities.login.email

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.login.model.LoginResult
import app.navigation.NavigateTo
import app.navigation.NavigationResult
import com.app.tgtg.R
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import com.app.tgtg.model.remote.user.response.LoginResponse
import dagger.hilt.EntryPoints
import data.AuthRepository
import di.SingletonComponentImpl
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * View model of the email sign-in screens. [checkEmail] starts the login: an email with no
 * account goes on to the terms screen, any other to the code screen, which sends the emailed code
 * ([submitCode]) or waits until the link in the email is opened ([startPolling]). A login that
 * succeeds restarts the app from the splash screen, which sends the signed-in user on.
 *
 * Screen outcomes go out on [navigation] and [loginResult]. [LoginResult] codes: 8 the email could
 * not be checked, 2 a wrong code, 9 the code could not be checked (with a message).
 */
class EmailAccessViewModel(application: Application, savedState: SavedStateHandle) : AndroidViewModel(application) {
    private val component = EntryPoints.get(application, SingletonComponentImpl::class.java)
    private val authRepository = AuthRepository(component.backendApiProvider.get(), component.refreshItemCoroutineProvider.get())
    private val eventTrackingManager: EventTrackingManager = component.eventTrackingManagerProvider.get()

    val navigation = MutableLiveData<NavigationResult>()
    val loginResult = MutableLiveData<LoginResult>()

    /** The email being signed in; the code screen gets it from its intent. */
    var email: String? = savedState.get<String>(EXTRA_EMAIL)
    private val pollingId: String? = savedState.get<String>(EXTRA_POLLING_ID)

    fun checkEmail(email: String) {
        this.email = email
        viewModelScope.launch {
            val response = try {
                authRepository.authenticateByEmail(email)
            } catch (e: IOException) {
                null
            }
            val state = response?.takeIf { it.isSuccessful }?.body()
            val extras = Bundle().apply { putString(EXTRA_EMAIL, email) }
            when (state?.state) {
                STATE_TERMS -> navigation.value = NavigateTo(TermsAccessActivity::class.java, extras)
                STATE_WAIT -> {
                    extras.putString(EXTRA_POLLING_ID, state.pollingId)
                    navigation.value = NavigateTo(EmailCodeAccessActivity::class.java, extras)
                }
                else -> {
                    navigation.value = NavigationResult.Stay
                    loginResult.value = LoginResult(8, null)
                }
            }
        }
    }

    /** Logs in with the code typed on the code screen. */
    fun submitCode(code: String) {
        val email = email ?: return
        viewModelScope.launch {
            if (code.isBlank()) {
                loginResult.value = LoginResult(2, null)
                return@launch
            }
            val response = try {
                authRepository.authenticateByPin(email, code, pollingId)
            } catch (e: IOException) {
                loginResult.value = LoginResult(9, R.string.errors_genericNoInternet)
                return@launch
            }
            when {
                response.signsIn() -> signedIn()
                response.code() in 400..499 -> loginResult.value = LoginResult(2, null)
                else -> loginResult.value = LoginResult(9, R.string.general_errorMessage)
            }
        }
    }

    /** The code screen submits a complete code as soon as it is typed. */
    fun verifyCode(code: String) = submitCode(code)

    /** Asks every few seconds whether the login link in the email was opened, while the code screen lives. */
    fun startPolling() {
        val email = email ?: return
        val pollingId = pollingId ?: return
        viewModelScope.launch {
            while (isActive) {
                delay(POLLING_INTERVAL_MS)
                val response = try {
                    authRepository.authenticateByPollingId(email, pollingId)
                } catch (e: IOException) {
                    continue
                }
                if (response.signsIn()) {
                    signedIn()
                    return@launch
                }
            }
        }
    }

    fun trackEvent(event: AnalyticsEvent, attributes: Map<AnalyticsAttribute, Any?>?) {
        eventTrackingManager.track(event, attributes)
    }

    private fun Response<LoginResponse>.signsIn(): Boolean = isSuccessful && body()?.accessToken != null

    private fun signedIn() {
        navigation.value = NavigateTo(SplashActivity::class.java, clearTask = true)
    }

    companion object {
        const val EXTRA_EMAIL = "email"
        const val EXTRA_POLLING_ID = "polling_id"
        private const val STATE_TERMS = "TERMS"
        private const val STATE_WAIT = "WAIT"
        private const val POLLING_INTERVAL_MS = 4000L
    }
}
