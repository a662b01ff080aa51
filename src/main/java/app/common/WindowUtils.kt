package app.common

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/** Window set-up of the landing screen. */
object WindowUtils {
    /**
     * Draws the activity edge to edge, under bars of the colour resource; lightBars draws the
     * bars' icons dark.
     */
    @JvmStatic
    fun setupWindowLayoutAndColors(window: Window, activity: Activity, colorRes: Int, lightBars: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        @Suppress("DEPRECATION")
        window.navigationBarColor = ContextCompat.getColor(activity, colorRes)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = lightBars
            isAppearanceLightNavigationBars = lightBars
        }
    }

    @JvmStatic
    fun isLowRamDevice(context: Context): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
}
