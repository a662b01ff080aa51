package apicontext

import androidx.lifecycle.ViewModel
import api.ApiService as BackendApi
import app.analytics.EventTrackingManager
import payment.ContextHolder

/** Calls the backend for its screen. */
class ApiContextViewModel(
    val backendApi: BackendApi,
    val eventTrackingManager: EventTrackingManager,
    val contextHolder: ContextHolder,
) : ViewModel()
