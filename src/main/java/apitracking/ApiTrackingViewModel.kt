package apitracking

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import network.ApiClient

/** Calls the backend and tracks the result. */
class ApiTrackingViewModel(
    val apiClient: ApiClient,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
