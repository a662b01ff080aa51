package app.login.social

import android.app.Activity
import app.login.model.ViewModelCallback
import com.app.tgtg.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Google sign-in for the login screens: [signInClient] gives the intent of the Google account
 * picker, whose result the hosting activity receives under request code 4321 and hands to
 * [callback]'s view model together with the account's ID token.
 */
class GoogleSignInHelper(activity: Activity) {
    var callback: ViewModelCallback? = null

    val signInClient: GoogleSignInClient = GoogleSignIn.getClient(
        activity,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(activity.getString(R.string.startup_google_server_client_id))
            .requestEmail()
            .build(),
    )
}
