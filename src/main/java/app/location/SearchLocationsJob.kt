package app.location

import android.view.View
import app.charity.orderview.OrderAnimatorListener
import app.common.AnimationEndListener
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

/**
 * A step the charity order screen posts once its redeem sheet has settled. Kind 19 fades the swipe
 * hint in; when the fade ends the screen marks the hint shown, so the next touch hides it again.
 */
class SearchLocationsJob(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        val activity = target as CharityOrderActivity
        activity.binding.swipeHint.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(250L).setListener(
                AnimationEndListener().apply { onEnd = OrderAnimatorListener(activity, 4) },
            )
        }
    }
}
