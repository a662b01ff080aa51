// Names of the Facebook login SDK's parts (served, facebook-login) that DialogButtonClickListener's
// kinds 1 and 2 use: the log-out confirmation of the login button hands on to LoginManager.logOut;
// the device-login dialog's content and restart are internal to the SDK, so that dialog is only
// the members called.
package dialogs

import android.view.View
import androidx.fragment.app.DialogFragment
import com.facebook.login.LoginManager

/** The login button's "log out" confirmation: [login] ends the Facebook login. */
class AlertDialogBuilder(private val manager: LoginManager) {
    fun login() = manager.logOut()
}

/** A login dialog that can rebuild its content and start its pending request again. */
abstract class FailureDialogFragment : DialogFragment() {
    abstract val failure: Any?

    abstract fun createContentView(isSmartLogin: Boolean): View

    abstract fun showFailure(failure: Any)
}
