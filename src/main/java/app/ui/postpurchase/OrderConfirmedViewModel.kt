package app.ui.postpurchase

import androidx.lifecycle.y0_2
import app.analytics.EventTrackingManager
import api.BackendApi as ApiService

/**
 * Holds the services used to send the order confirmation e-mail.
 */
class OrderConfirmedViewModel(
    val eventTrackingManager: EventTrackingManager,
    val apiService: ApiService,
) : y0_2()
