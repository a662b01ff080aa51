package autorefund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventTrackingManager
import app.data.ApiClient
import app.order.redeem.SupportRepository
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import kotlinx.coroutines.launch

/**
 * The refund offered for a complaint: the offer's text (the screen's "offerText" extra) and the
 * sending of the user's acceptance.
 */
class AutoRefundViewModel(
    val savedState: SavedStateHandle,
    val eventTrackingManager: EventTrackingManager,
    val supportRepository: SupportRepository,
    val apiClient: ApiClient,
    val deviceInfo: String,
) : ViewModel() {

    val offerText = MutableLiveData(savedState.get<String>(KEY_OFFER_TEXT).orEmpty())

    /** True once the choice was sent; false when sending failed. */
    val refundSent = MutableLiveData<Boolean>()

    fun confirmRefund() {
        viewModelScope.launch {
            refundSent.value = supportRepository.sendConsumerRefundChoice(ConsumerRefundChoiceRequest(offerText.value.orEmpty())).isSuccess
        }
    }

    companion object {
        const val KEY_OFFER_TEXT = "offerText"
    }
}
