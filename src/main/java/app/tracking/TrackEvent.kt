package app.tracking

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent

/** Tracks an event for the screen that hands it out (e.g. a banner's clicks). */
fun interface TrackEvent {
    fun track(event: AnalyticsEvent, params: Map<AnalyticsAttribute, Any?>?)
}
