package app.ui.postpurchase

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import api.BackendApi as ApiService

/**
 * Holds the services used to send the order confirmation e-mail.
 */
class OrderConfirmedViewModel(
    val eventTrackingManager: EventTrackingManager,
    val apiService: ApiService,
) : ViewModel()
