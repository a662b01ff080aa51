package home

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent

/** Tracks [event] for the main screen, with [attributes] when given. */
fun HomeViewModel.trackEvent(event: AnalyticsEvent, attributes: Map<AnalyticsAttribute, Any?>?) =
    eventTrackingManager.trackEvent(event, attributes)
