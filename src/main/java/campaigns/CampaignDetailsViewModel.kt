package campaigns

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.RemoteConfig
import location.LocationManager

/** Holds the details of one campaign. */
class CampaignDetailsViewModel(
    val remoteConfig: RemoteConfig,
    val eventTrackingManager: EventTrackingManager,
    val locationManager: LocationManager,
    val savedStateHandle: SavedStateHandle,
) : ViewModel()
