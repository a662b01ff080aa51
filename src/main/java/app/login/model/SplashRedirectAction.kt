/*
 * Runs one of two splash follow-ups picked by action. With 0 it opens LoginActivity, with extras
 * marking an unauthorized logout, and finishes the splash. Otherwise it hands control back to
 * startSplashFlow.
 */
package app.login.model

import android.content.Intent
import app.common.ActivityTransitions
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.SplashActivity

class SplashRedirectAction(
    private val activity: SplashActivity,
    // 0 sends the user back to login, anything else continues the splash flow
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> activity.run {
                Intent(this, LoginActivity::class.java)
                    .apply {
                        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing
                        // back from login cannot return to the splash or earlier screens.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        putExtra("unauthorized", true)
                        putExtra("deleted", false)
                        putExtra("fromLogout", true)
                        startActivity(this, ActivityTransitions.makeCustomAnimation(activity, 2130772020, 2130772021))
                        finish()
                    }
            }
            else -> activity.startSplashFlow()
        }
    }
}
