/*
 * A no-argument action on ItemViewActivity whose kind picks the behaviour: kind 1 closes the
 * screen, and kinds other than 0 and 1 call updateState(false).
 */
package app.itemview

import com.app.tgtg.activities.itemview.ItemViewActivity
import app.common.AlertBuilder

class ItemViewAction(
    val activity: ItemViewActivity,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                return i.J_2(this.activity, 4)
            }
            1 -> {
                // As the task's root the activity stays open and shows a non-cancelable alert;
                // otherwise it finishes.
                if (this.activity.isTaskRoot()) {
                    val alertBuilder = AlertBuilder(this.activity)
                    alertBuilder.cancelable = false
                    alertBuilder.show()
                } else {
                    this.activity.finish()
                }
                return Unit
            }
            else -> {
                this.activity.updateState(false)
                return Unit
            }
        }
    }
}
