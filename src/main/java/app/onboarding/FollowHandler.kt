package app.onboarding

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** A step fragment of a web flow hosted in a nav graph; [close] leaves the step. */
abstract class FollowHandler : Fragment() {
    companion object {
        /** Goes back one step of the flow; on its first step the hosting [activity] finishes. */
        @JvmStatic
        fun close(navController: NavController, activity: Activity) {
            if (!navController.popBackStack()) activity.finish()
        }
    }
}
