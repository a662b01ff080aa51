package app.discover

import androidx.lifecycle.ViewModel

import api.ApiService as BackendApi
import app.analytics.EventTrackingManager
import app.order.redeem.DataStore
import app.order.redeem.ItemRepository
import app.order.redeem.UserRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Exposes the user repository so bucket rows can read the current user.
 */
class DiscoverViewModel(
    val itemRepository: ItemRepository,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val dataStore: DataStore,
    val backendApi: BackendApi,
    val dispatcher: CoroutineDispatcher,
) : ViewModel()
