package feed

import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import y7.NpsItem

/**
 * Receives the score picked on an NpsRatingView for the survey items [options]: the score is set
 * on the first item, which is then submitted as complete.
 */
class NpsRatingCallback(
    private val options: List<*>,
    private val activity: ManufacturerOrderActivity,
) {
    fun onRatingChanged(value: Int) {
        val item = options.firstOrNull() as NpsItem? ?: return
        item.direction = value
        activity.submitNps(item, isComplete = true)
    }
}
