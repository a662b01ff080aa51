package launch

import android.app.Activity
import android.content.Intent

/**
 * Restarts the app from its launcher screen in a fresh task, closing [activity]: used when the
 * session's tokens are no longer valid.
 */
fun goIntoLaunchingScreen(activity: Activity) {
    val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    activity.startActivity(intent)
    activity.finish()
}
