package app.callbacks

import android.view.View
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * End-of-animation steps of the item screen; [kind] 1: the timer banner, slid out of view once
 * its countdown ended, is taken out of the layout.
 */
class TrackingCallbacks(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> (target as ItemViewActivity).binding.timerBanner.visibility = View.GONE
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
