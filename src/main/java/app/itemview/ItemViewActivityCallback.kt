/*
 * A two-argument callback on ItemViewActivity that dispatches on kind. Kind 0 reacts to a
 * MotionLayout reaching a state, and every other kind forwards an analytics event and its
 * attribute map to the view model's trackEvent. Kind 0 is the counterpart of ItemViewMultiCallback
 * kind 0, which reverses the same toolbar and header changes for another state id.
 */
package app.itemview

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import androidx.constraintlayout.motion.widget.MotionLayout
import com.app.tgtg.activities.itemview.ItemViewActivity

class ItemViewActivityCallback(
    val activity: ItemViewActivity,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val layout = p1 as MotionLayout
                val id = p2 as Int
                // MotionLayout state id
                if (id == 2131558667) {
                    // A favourite item animates its header; otherwise the toolbar gets elevation
                    // 10 instead.
                    if (this.activity.viewModel.isFavourite) {
                        this.activity.animateFavouriteHeader(true)
                    } else {
                        this.activity.binding.toolbar.setElevation(10.0f)
                    }
                    this.activity.binding.collapsedHeader.setAlpha(1.0f)
                    return Unit
                }
                return Unit
            }
            else -> {
                val trackingEvent = p1 as AnalyticsEvent
                val trackingEventProperties = p2 as Map<AnalyticsAttribute, Any?>
                this.activity.viewModel.trackEvent(trackingEvent, trackingEventProperties)
                return Unit
            }
        }
    }
}
