package app.profile

import android.content.Intent
import app.common.ActivityTransitions
import com.app.tgtg.activities.login.LoginActivity

/**
 * Sends a signed-out user from the profile page to the login screen; [isFacebookClick] and
 * [isEmailClick] tell it which way of signing in was tapped (neither: the plain login button).
 */
fun ProfileFragment.startLogin(isFacebookClick: Boolean = false, isEmailClick: Boolean = false) {
    val activity = requireActivity()
    val intent = Intent(activity, LoginActivity::class.java)
    intent.putExtra("FIRST_RUN", false)
    intent.putExtra("isFacebookClick", isFacebookClick)
    intent.putExtra("isEmailClick", isEmailClick)
    activity.startActivity(intent, ActivityTransitions.defaultOptions(activity))
}
