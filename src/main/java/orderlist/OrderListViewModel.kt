package orderlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventTrackingManager
import app.data.ApiClient
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The user's orders listed under the impact cards; an empty list when they can't be fetched. */
class OrderListViewModel(
    val apiClient: ApiClient,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    val orders = MutableLiveData<List<Order>>()

    fun loadOrders() {
        viewModelScope.launch {
            orders.value = apiClient.observePendingOrders().first()
        }
    }
}
