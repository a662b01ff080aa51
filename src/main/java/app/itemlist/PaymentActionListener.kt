package app.itemlist

import androidx.constraintlayout.motion.widget.MotionLayout
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.response.ManufacturerItem

/**
 * Follows the collapsing header of the manufacturer item screen: the toolbar title fades in as
 * the cover collapses (progress 0 to 1) and out as it opens again, so the item's name shows once.
 */
class PaymentActionListener(
    val activity: ManufacturerItemDetailsActivity,
    val item: ManufacturerItem,
) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        activity.binding.titleTv.alpha = progress
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) = Unit

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit
}
