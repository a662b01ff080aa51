/*
 * Starts the given translate animation on the redeem slide layout. In any mode other than 0 it
 * also stores that layout's current height in activity.layoutVersion, which
 * CharityOrderSheetRunnable mode 2 uses as bottom padding.
 */
package app.charity.orderview

import android.view.animation.TranslateAnimation
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

class CharityTranslateRunnable(
    val activity: CharityOrderActivity,
    val animation: TranslateAnimation?,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                activity.binding.redeemLayout.slideLayout.startAnimation(animation)
            }
            else -> {
                activity.binding.redeemLayout.slideLayout.startAnimation(animation)
                activity.layoutVersion = activity.binding.redeemLayout.slideLayout.getHeight()
            }
        }
    }
}
