package tracking

import androidx.lifecycle.ViewModel
import api.ApiService as BackendApi
import app.analytics.EventTrackingManager

/** Reports tracking events through the backend API. */
class TrackedApiViewModel(
    val eventTrackingManager: EventTrackingManager,
    val backendApi: BackendApi,
) : ViewModel()
