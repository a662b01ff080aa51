package common

import android.app.Activity
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.common.ActivityTransitions
import app.common.DimensionUtils

/** Closing helpers that the screens' back handlers share. */
object ScreenUtils {

    // The back transition that the screens apply when they finish (kinds 7 and 8 of T_2 too).
    private const val BACK_ENTER = 2130772025
    private const val BACK_EXIT = 2130772031

    /**
     * Finishes [activity]. With [openMainIfTaskRoot] a screen that is the root of its task opens
     * the app's start screen on a cleared task first, so back never leaves the user outside the
     * app; with [animate] the back transition is applied.
     */
    @JvmStatic
    fun closeScreen(activity: Activity, openMainIfTaskRoot: Boolean = false, animate: Boolean = true) {
        if (openMainIfTaskRoot && activity.isTaskRoot) {
            val start = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            if (start != null) {
                activity.startActivity(start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
        activity.finish()
        if (animate) {
            ActivityTransitions.overrideTransition(activity, BACK_ENTER, BACK_EXIT)
        }
    }

    /**
     * The defaults form of [closeScreen]: bit 1 of [defaults] set takes the default for
     * openMainIfTaskRoot, bit 2 for animate.
     */
    @JvmStatic
    fun closeScreenWithDefaults(activity: Activity, openMainIfTaskRoot: Boolean, animate: Boolean, defaults: Int) {
        closeScreen(
            activity,
            if (defaults and 2 != 0) false else openMainIfTaskRoot,
            if (defaults and 4 != 0) true else animate,
        )
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) = DimensionUtils.hideKeyboard(activity)

    /** Scrolls the pager one page back, with the page animation. */
    @JvmStatic
    fun showPreviousPage(pager: ViewPager2) {
        pager.setCurrentItem(pager.currentItem - 1, true)
    }
}
