package apitracking

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.data.ApiClient

/** Calls the backend and tracks the result. */
class ApiTrackingViewModel(
    val apiClient: ApiClient,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
