package app.store.preview

import app.analytics.EventTrackingManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.StoreId
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.StoreInformation
import location.LocationManager
import app.order.redeem.RemoteConfig

class StoreViewModel(
  val storeRepository: RemoteConfig,
  val eventTrackingManager: EventTrackingManager,
  val locationManager: LocationManager,
  val savedStateHandle: SavedStateHandle,
) : ViewModel() {
  val storeInfoLiveData = MutableLiveData<StoreInformation?>()
  val storeInfo: LiveData<StoreInformation?> = storeInfoLiveData
  val storeErrorLiveData = MutableLiveData<Throwable?>()
  val storeError: LiveData<Throwable?> = storeErrorLiveData
  /**
   * Null when the key is absent. StoreFetchCoroutine then returns without fetching.
   */
  val storeId: String? = savedStateHandle.get<StoreId>("storeId")?.value
  val displayType: String? = savedStateHandle.get<String>("displayType")
  val fillerType: String? = savedStateHandle.get<String>("fillerType")
  val openedFrom: String? = savedStateHandle.get<String>("openedFrom")

  // Returns null when location is unavailable or the lookup fails.
  suspend fun fetchLatLng(): LatLngInfo? {
    // A disabled location makes the store fetch go ahead without coordinates.
    if (!locationManager.isEnabled) {
      return null
    }
    return try {
      locationManager.fetchLocation()
    } catch (e: Throwable) {
      null
    }
  }
}
