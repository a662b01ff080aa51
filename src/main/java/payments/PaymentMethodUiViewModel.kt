package payments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import api.BackendApi
import app.analytics.EventTrackingManager
import com.app.tgtg.model.remote.payment.SavedPaymentMethod
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import payment.ContextHolder

/**
 * The saved cards screen: the user's saved cards from the backend, a loading flag for the first
 * load, and a refresh request raised after a card is deleted or the screen comes back.
 */
class PaymentMethodUiViewModel(
    service: ApiService,
    val eventTrackingManager: EventTrackingManager,
    val contextHolder: ContextHolder,
) : ViewModel() {

    private val api = BackendApi(service)

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _savedPayments = MutableStateFlow<List<SavedPaymentMethod>>(emptyList())
    val savedPayments: StateFlow<List<SavedPaymentMethod>> = _savedPayments

    private val _refreshScreen = MutableStateFlow(false)
    val refreshScreen: StateFlow<Boolean> = _refreshScreen

    /** Asks the screen to reload, as it does each time it resumes. */
    fun refreshOnResume() {
        _refreshScreen.value = true
    }

    /** Loads the saved cards; a failure keeps the cards shown. */
    fun reloadPaymentMethods() {
        _refreshScreen.value = false
        viewModelScope.launch {
            _isLoading.value = _savedPayments.value.isEmpty()
            api.getSavedPaymentMethods().onSuccess { _savedPayments.value = it.savedPaymentMethods }
            _isLoading.value = false
        }
    }

    /** Deletes the saved card with [id]; on success the screen reloads. */
    fun deletePayment(id: String) {
        val card = _savedPayments.value.firstOrNull { it.id == id } ?: return
        viewModelScope.launch {
            api.deleteSavedCard(DeleteCardRequest(card.paymentProvider, id))
                .onSuccess { _refreshScreen.value = true }
        }
    }
}
