package events

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager

/** Sends the screen events of its screen. */
class EventsViewModel(
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
