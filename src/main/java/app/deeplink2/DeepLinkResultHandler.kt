/*
 * Carries out DeepLinkActivity's outcomes, with the kind choosing between two jobs: showing a
 * message and going to login, or running a navigation result. Both login branches show a long
 * toast from the given string resource and start LoginActivity with FIRST_RUN set to false. They
 * then finish the deep-link activity, so pressing back does not return to it. The navigation
 * branch either starts an activity in a fresh task or shows a bottom sheet over this activity.
 */
package app.deeplink2

import android.content.Intent
import android.widget.Toast
import com.app.tgtg.activities.deeplink.DeepLinkActivity
import com.app.tgtg.activities.login.LoginActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.common.ActivityTransitions
import app.navigation.NavigateTo as ActivityNavigation
import app.navigation.BottomSheetNavigation
import app.navigation.NavigationResult
import scheduling.ScheduleHelper
import java.io.Serializable

class DeepLinkResultHandler(@JvmField val activity: DeepLinkActivity, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val messageRes = o as Int
                Toast.makeText(activity, messageRes, Toast.LENGTH_LONG).show()
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("FIRST_RUN", false)
                // Deep-link and widget origins are left null here, while the last branch sets
                // FROM_DEEP_LINK to true.
                intent.putExtra("FROM_DEEP_LINK", null as Serializable?)
                intent.putExtra("FROM_WIDGET", null as Serializable?)
                activity.startActivity(intent, ActivityTransitions.defaultOptions(activity))
                activity.finish()
                return Unit
            }
            1 -> {
                val result = o as NavigationResult
                if (result is ActivityNavigation) {
                    val intent = result.createIntent(activity)
                    // NEW_TASK together with CLEAR_TASK clears the task before the target starts,
                    // so pressing back cannot reach the deep-link screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // Enter and exit animation resources
                    activity.startActivity(intent, ActivityTransitions.animationOptions(activity, 2130772026, 2130772032))
                    // Only when the result asks for it, finishAffinity also closes the activities
                    // below this one that share its affinity.
                    if (result.finishAll) {
                        activity.finishAffinity()
                    }
                } else if (result is BottomSheetNavigation) {
                    // Reflection needs a public no-argument constructor on the fragment class and
                    // throws otherwise.
                    val fragment = result.fragmentClass.getConstructor().newInstance() as BottomSheetDialogFragment
                    val arguments = result.arguments
                    if (arguments != null) {
                        fragment.arguments = arguments
                    }
                    // The sheet is added under the tag TERMS to this activity's fragment manager.
                    fragment.show(activity.supportFragmentManager, "TERMS")
                }
                return Unit
            }
            else -> {
                val messageRes = o as Int
                // Cancels the scheduled UserPolling2 work before sending the user to login.
                ScheduleHelper.getInstance(activity).cancel("UserPolling2")
                Toast.makeText(activity, messageRes, Toast.LENGTH_LONG).show()
                val fromDeepLink: Boolean? = true
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("FIRST_RUN", false)
                intent.putExtra("FROM_DEEP_LINK", fromDeepLink as Serializable?)
                intent.putExtra("FROM_WIDGET", null as Serializable?)
                activity.startActivity(intent, ActivityTransitions.animationOptions(activity, 2130772026, 2130772032))
                activity.finish()
                return Unit
            }
        }
    }
}
