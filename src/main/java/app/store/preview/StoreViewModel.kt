package app.store.preview

import app.analytics.EventTrackingManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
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

  /** The store preview sheet's names for the store and the error of its fetch. */
  val mutableStore: MutableLiveData<StoreInformation?> get() = storeInfoLiveData
  val mutableError: MutableLiveData<Throwable?> get() = storeErrorLiveData

  /** Where the store page is entered from, and the screen the preview was opened from. */
  val origin: String? = savedStateHandle.get<String>("enter_from")
  val source: String? get() = openedFrom

  /** The attribution source of the items opened from the preview: the screen it was opened from. */
  val storePreviewKey: String? get() = openedFrom

  /** Fetches the store (see StoreFetchCoroutine) in the view model's scope. */
  fun fetchStoreInfo() {
    viewModelScope.launch { StoreFetchCoroutine(this@StoreViewModel).invoke() }
  }

  // Returns null when location is unavailable or the lookup fails.
  suspend fun fetchLatLng(): LatLngInfo? {
    // A disabled location makes the store fetch go ahead without coordinates.
    if (!locationManager.isEnabled) {
      return null
    }
    return try {
      locationManager.fetchLocation()
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      null
    }
  }
}
