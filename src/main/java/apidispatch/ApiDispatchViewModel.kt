package apidispatch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import kotlinx.coroutines.CoroutineDispatcher
import app.data.ApiClient

/** Calls the backend for its screen. */
class ApiDispatchViewModel(
    val savedStateHandle: SavedStateHandle,
    val apiClient: ApiClient,
    val dispatcher: CoroutineDispatcher,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
