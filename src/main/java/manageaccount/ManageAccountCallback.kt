/*
 * Runs as a no-argument callback for a ManageAccountActivity, and index picks what it does. With
 * index 0 it passes a back press to the activity's back dispatcher. With any other index it starts
 * LoginActivity in a fresh task, marked as coming from logout and not as unauthorized or deleted,
 * then finishes the activity.
 */
package manageaccount

import android.content.Intent
import app.common.ActivityTransitions
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.tabprofile.manageaccount.ManageAccountActivity

class ManageAccountCallback(
    val activity: ManageAccountActivity,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> this@ManageAccountCallback.activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                val intent = Intent(this@ManageAccountCallback.activity, LoginActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK.or(Intent.FLAG_ACTIVITY_NEW_TASK))
                // addFlags comes after setFlags because setFlags replaces every flag already on
                // the intent, so the clear-task and new-task flags set just above are kept.
                intent.addFlags(67108864)
                intent.putExtra("unauthorized", false)
                intent.putExtra("deleted", false)
                intent.putExtra("fromLogout", true)
                this@ManageAccountCallback.activity.startActivity(
                    intent,
                    ActivityTransitions.getOptions(
                        activity = this@ManageAccountCallback.activity,
                        finishEnter = R.anim.fade_in,
                        startExit = R.anim.fade_out
                    )
                )
                this@ManageAccountCallback.activity.finish()
            }
        }
    }
}
