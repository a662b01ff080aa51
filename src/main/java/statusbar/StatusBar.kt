package statusbar

import android.app.Activity
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Colours a compose screen's status bar with [colorRes], with dark icons when [lightBar]. */
fun setStatusBarForComposableActivity(window: Window, activity: Activity, colorRes: Int, lightBar: Boolean) {
    window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightBar
}
