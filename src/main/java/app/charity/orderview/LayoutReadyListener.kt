/*
 * Waits for one global layout of the view, then removes itself and animates the sheet's peek
 * height from its current value to a measured target. In mode 0 the target is the header height
 * plus the stored confirmationHeight, and a SearchLocationsJob is posted 300 ms later. In other
 * modes the target is the redeemer height plus the confirmation height. It saves
 * confirmationHeight for mode 0 and makes the overlay visible, animating it to alpha 1.
 */
package app.charity.orderview

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.location.SearchLocationsJob
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

class LayoutReadyListener(
    val view: LinearLayout,
    val activity: CharityOrderActivity,
    val mode: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                val viewTreeObserver = view.getViewTreeObserver()
                // Removing the listener first makes the work run once, not on every later layout
                // pass.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val f = activity.bottomsheetBehavior.peekHeight
                val confirmationHeight = activity.confirmationHeight
                activity.animateSheetPeek(f, activity.binding.redeemLayout.headerLayout.getHeight() + confirmationHeight)
                Handler(Looper.getMainLooper()).postDelayed(
                    SearchLocationsJob(activity, 19),
                    300L
                )
            }
            else -> {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                val f2 = activity.bottomsheetBehavior.peekHeight
                val height = activity.binding.redeemLayout.confirmationLayout.getHeight()
                // For example, a confirmation height of 120 px and a redeemer height of 300 px
                // give a target of 420 px.
                val height2 = activity.binding.redeemLayout.orderRedeemer.getHeight() + height
                activity.animateSheetPeek(f2, height2)
                activity.confirmationHeight = activity.binding.redeemLayout.confirmationLayout.getHeight()
                activity.binding.overlay.setVisibility(0)
                activity.binding.overlay.animate().alpha(1.0f).setDuration(250L)
            }
        }
    }
}
