package app.itemview

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * The item screen's analytics callback in the form the modules take: kind 1 hands the event and
 * its attributes to the view model ([ItemViewActivityCallback] of the same kind).
 */
class TrackEventAction(activity: ItemViewActivity, kind: Int) : (AnalyticsEvent, Map<AnalyticsAttribute, Any?>) -> Unit {
    private val callback = ItemViewActivityCallback(activity, kind)

    override fun invoke(event: AnalyticsEvent, attributes: Map<AnalyticsAttribute, Any?>) {
        callback.invoke(event, attributes)
    }
}
