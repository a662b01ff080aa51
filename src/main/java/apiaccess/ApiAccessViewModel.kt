package apiaccess

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiService as BackendApi
import app.analytics.EventTrackingManager
import app.data.ApiClient

/** Calls the backend for its screen. */
class ApiAccessViewModel(
    val savedStateHandle: SavedStateHandle,
    val apiClient: ApiClient,
    val eventTrackingManager: EventTrackingManager,
    val deviceInfo: String,
    val backendApi: BackendApi,
) : ViewModel()
