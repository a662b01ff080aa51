package app.discover

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.common.ContextUtils
import app.di.ActivityLauncher
import com.app.tgtg.activities.main.MainActivity

/** Opens [url] in the browser; nothing happens when no app can show it. */
fun Context.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (ContextUtils.findActivity(this) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No browser on the device: the tap does nothing.
    }
}

/** Opens the location picker of the main screen this view sits in. */
fun Context.navigateToChangeLocation() {
    val activity = ContextUtils.findActivity(this) as? MainActivity ?: return
    ActivityLauncher.launch(activity.navigator.navController)
}
