/*
 * Dispatches the landing screen's callbacks by the kind fixed at construction. One branch turns a
 * login result into a splash alert, the terms sheet or a toast. The provider branches set the view
 * model's provider, make a helper whose callback wraps the view model, keep that helper on the
 * view model, and start the provider's sign-in.
 */
package B5

import C7.LoadingState
import android.content.Intent
import android.widget.Toast
import app.common.AlertBuilder
import app.common.NavigationDestination
import app.login.model.LoginResult
import app.login.model.ViewModelCallback
import app.login.provider.LoginProvider
import app.login.social.FacebookLoginHelper
import app.login.social.GoogleSignInHelper
import app.login.terms.TermsFragment
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.email.EmailAccessActivity

/**
 * Callbacks of the landing screen; [kind] selects one: 0 a login result event, 1 the Facebook
 * button, 2 the Google button, 3 the email button.
 */
class LoginActivityAction(private val activity: LoginActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = activity.viewModel
        // Kinds other than 0, 1 and 2 all open the email access screen.
        when (kind) {
            0 -> {
                // peek, not content: the terms sheet reads the same event.
                val result = (value as LoadingState<*>).peek() as LoginResult
                // Checked once before the branches: while the terms sheet is up, kind 5, kind 7
                // and the fallback show nothing, so no second sheet or toast stacks over it.
                val termsShown = activity.supportFragmentManager.findFragmentByTag(TERMS_TAG) != null
                when (result.kind) {
                    // Kinds 1 and 3 open the splash alert even while the terms sheet is shown.
                    1, 3 -> AlertBuilder(activity = activity, destination = NavigationDestination.SHOW_SPLASH).show()
                    5 -> if (!termsShown) TermsFragment().show(activity.supportFragmentManager, TERMS_TAG)
                    // Kind 4 deliberately does nothing on this screen.
                    4 -> {}
                    7 -> if (!termsShown) {
                        Toast.makeText(activity, R.string.errors_genericNoInternet, Toast.LENGTH_SHORT).show()
                    }
                    else -> if (!termsShown) {
                        // The fallback uses the result's own message or the general error text;
                        // e.g. kind 2 with a null messageId shows general_errorMessage.
                        Toast.makeText(activity, result.messageId ?: R.string.general_errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            1 -> {
                viewModel.loginProvider = LoginProvider.FACEBOOK_USER
                val helper = FacebookLoginHelper(activity, null)
                // The callback wraps the view model, so the helper's outcome is handed to it.
                helper.callback = ViewModelCallback(viewModel)
                viewModel.facebookHelper = helper
                helper.logIn(activity)
            }
            2 -> {
                viewModel.loginProvider = LoginProvider.GOOGLE_USER
                val helper = GoogleSignInHelper(activity)
                helper.callback = ViewModelCallback(viewModel)
                viewModel.googleHelper = helper
                // The result comes back to LoginActivity.onActivityResult under 4321.
                activity.startActivityForResult(helper.signInClient.signInIntent, 4321)
            }
            else -> activity.startActivity(Intent(activity, EmailAccessActivity::class.java))
        }
    }

    private companion object {
        /**
         * The same tag is used to show the terms sheet and to look it up, so the two must match.
         */
        const val TERMS_TAG = "TermsFragment"
    }
}
