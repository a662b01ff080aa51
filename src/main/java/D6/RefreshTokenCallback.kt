package D6

import android.app.Activity
import launch.goIntoLaunchingScreen

/**
 * The session callback of the rewards survey (kind 0): when the session is no longer valid, the
 * app restarts from its launcher.
 */
class RefreshTokenCallback(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        goIntoLaunchingScreen(activity)
    }
}
