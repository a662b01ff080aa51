package autorefund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.order.redeem.SupportRepository
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import kotlinx.coroutines.launch

/**
 * The refund offered for a complaint: the offer's text (the screen's "offerText" extra) and the
 * sending of the user's acceptance.
 */
class AutoRefundViewModel(
    val supportRepository: SupportRepository,
    val savedState: SavedStateHandle,
) : ViewModel() {

    val offerText = MutableLiveData(savedState.get<String>(KEY_OFFER_TEXT).orEmpty())

    /** True once the choice was sent; false when sending failed. */
    val refundSent = MutableLiveData<Boolean>()

    fun confirmRefund() {
        viewModelScope.launch {
            refundSent.value = supportRepository.sendConsumerRefundChoice(ConsumerRefundChoiceRequest()).isSuccess
        }
    }

    companion object {
        const val KEY_OFFER_TEXT = "offerText"
    }
}
