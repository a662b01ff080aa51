package app.login.social

import W7.FacebookCallbackAdapter
import android.app.Activity
import android.content.Context
import app.login.model.ViewModelCallback
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import H8.G_2

/**
 * Facebook login for the login screens. The login runs from [loginButton] (or [logIn] when there
 * is none); its result reaches the hosting activity's onActivityResult, which passes it to
 * [resultDispatcher], and from there FacebookCallbackAdapter hands it to [callback]'s view model.
 */
class FacebookLoginHelper(context: Context, loginButton: LoginButton?) {
    var callback: ViewModelCallback? = null

    /** The same callback, under the name the Facebook result handlers read it by. */
    val authViewModel: ViewModelCallback?
        get() = callback

    val resultDispatcher: CallbackManager = CallbackManager.Factory.create()

    private val resultCallback = object : FacebookCallback<LoginResult> {
        private val adapter = FacebookCallbackAdapter(this@FacebookLoginHelper, 1)

        override fun onSuccess(result: LoginResult) = adapter.c(G_2(result))

        override fun onCancel() = adapter.a()

        override fun onError(error: FacebookException) = adapter.b(error)
    }

    init {
        if (loginButton != null) {
            loginButton.permissions = PERMISSIONS
            loginButton.registerCallback(resultDispatcher, resultCallback)
        } else {
            LoginManager.getInstance().registerCallback(resultDispatcher, resultCallback)
        }
    }

    /** Starts the Facebook login without a login button. */
    fun logIn(activity: Activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, PERMISSIONS)
    }

    private companion object {
        val PERMISSIONS = listOf("email", "public_profile")
    }
}
