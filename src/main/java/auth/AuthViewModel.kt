package auth

import C7.LoadingState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.login.model.LoginResult
import app.login.model.LoginStateLiveData
import app.login.provider.LoginProvider
import app.login.social.FacebookLoginHelper
import app.login.social.GoogleSignInHelper
import app.order.redeem.DatabaseHelper
import app.order.redeem.SyncRepository
import com.app.tgtg.R
import com.app.tgtg.model.remote.Country
import core.LocalStore
import location.LocationManager
import data.AuthRepository
import app.order.redeem.UserRepository
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scheduling.ScheduleHelper

/**
 * View model of the login screens: sign-in with a Google or Facebook token, and the sign-up with
 * country and terms that follows when the provider account has no user yet.
 *
 * Results go out on [loginState] as [LoginResult] kinds: 1 signed in, 3 signed up, 5 no account
 * for this provider login (the terms screen takes over), 4 cancelled, 6 failed (with a message),
 * 7 no connection.
 */
class AuthViewModel(
    val locationManager: LocationManager,
    val authRepository: AuthRepository,
    val userRepository: UserRepository,
    val databaseHelper: DatabaseHelper,
    val syncRepository: SyncRepository,
    val scheduleHelper: ScheduleHelper,
    val eventTrackingManager: EventTrackingManager,
    val localStore: LocalStore,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    val trackingSettingsManager: LocalStore
        get() = localStore

    val loginState = LoginStateLiveData()

    /** The login results, as the landing screen observes them. */
    val loginEvents: LiveData<LoadingState<LoginResult>>
        get() = loginState

    /** The login results, as the terms screen observes them. */
    val loginResults: LiveData<LoadingState<LoginResult>>
        get() = loginState

    val errors = MutableLiveData<LoadingState<Throwable>>()
    val isLoading = MutableStateFlow(false)

    val countryLiveData = MutableLiveData<Country?>()
    var country: Country? = null

    var loginProvider: LoginProvider = LoginProvider.GOOGLE_USER

    var googleHelper: GoogleSignInHelper? = null
    val googleSignInHelper: GoogleSignInHelper?
        get() = googleHelper

    var facebookHelper: FacebookLoginHelper? = null
    val facebookLoginHelper: FacebookLoginHelper?
        get() = facebookHelper

    /** The email that signs up on the terms screen; null outside the email sign-up. */
    var email: String? = null

    /** Whether the privacy terms are accepted: only then can the email sign up. */
    val isPrivacyChecked = MutableLiveData(false)

    /** A failed email sign-up, with the country that the terms screen shows again. */
    val result = MutableLiveData<LoadingState<SignupResult>>()

    /** Set once a provider login found no user: the next provider token signs up instead. */
    private var signUpPending = false

    /** Picks the country of the device's locale from the known countries; null if none fits. */
    suspend fun loadCountry() {
        val deviceCountry = Locale.getDefault().country
        val found = withContext(dispatcher) {
            databaseHelper.getCountries().firstOrNull { it.countryId.equals(deviceCountry, ignoreCase = true) }
        }
        country = found
        countryLiveData.postValue(found)
    }

    /**
     * Signs in with a provider's token, or signs up with it when the last login found no user and
     * the terms screen has since run. A null token counts as a failed login.
     */
    suspend fun loginWithProvider(provider: LoginProvider, token: String?) {
        loginProvider = provider
        if (token == null) {
            loginState.update(LoadingState(LoginResult(6, null)))
            return
        }
        isLoading.value = true
        try {
            val response = withContext(dispatcher) {
                if (signUpPending) {
                    authRepository.signUpByThirdParty(provider, token, country)
                } else {
                    authRepository.loginByThirdParty(provider, token)
                }
            }
            when {
                response.isSuccessful -> {
                    val kind = if (signUpPending) 3 else 1
                    signUpPending = false
                    loginState.update(LoadingState(LoginResult(kind, null)))
                }
                !signUpPending && response.code() == 404 -> {
                    signUpPending = true
                    loginState.update(LoadingState(LoginResult(5, null)))
                }
                else -> loginState.update(LoadingState(LoginResult(6, null)))
            }
        } catch (e: IOException) {
            loginState.update(LoadingState(LoginResult(7, null)))
        } finally {
            isLoading.value = false
        }
    }

    /**
     * Signs the email up in [countryItem], with the newsletter ([termsAccepted]) and push
     * ([pushAccepted]) choices; the account's session starts at once (kind 3 on [loginState]).
     */
    fun onSignupClicked(termsAccepted: Boolean, pushAccepted: Boolean, countryItem: Country?) {
        val email = email ?: return
        viewModelScope.launch {
            isLoading.value = true
            try {
                val response = withContext(dispatcher) {
                    authRepository.signUpByEmail(email, countryItem, termsAccepted, pushAccepted)
                }
                if (response.isSuccessful && response.body()?.loginResponse?.accessToken != null) {
                    loginState.update(LoadingState(LoginResult(3, null)))
                } else {
                    result.value = LoadingState(SignupResult(countryItem))
                    loginState.update(LoadingState(LoginResult(6, R.string.general_errorMessage)))
                }
            } catch (e: IOException) {
                loginState.update(LoadingState(LoginResult(7, R.string.errors_genericNoInternet)))
            } finally {
                isLoading.value = false
            }
        }
    }

    fun trackScreenView(event: AnalyticsEvent, attributes: Map<AnalyticsAttribute, Any?>?) {
        eventTrackingManager.trackScreen(event, attributes)
    }

    /** What a failed email sign-up hands back to the terms screen. */
    class SignupResult(val country: Country?)

    fun trackEvent(event: AnalyticsEvent, attributes: Map<AnalyticsAttribute, Any?>?) {
        eventTrackingManager.track(event, attributes)
    }

    fun trackScreen(event: AnalyticsEvent, attributes: Map<AnalyticsAttribute, Any?>?) {
        eventTrackingManager.trackScreen(event, attributes)
    }

    companion object {
        /** Shows a login failure on the login screens; [messageId] is a string resource, if any. */
        @JvmStatic
        fun showError(viewModel: AuthViewModel, messageId: Int?) {
            viewModel.loginState.update(LoadingState(LoginResult(2, messageId)))
        }
    }
}
