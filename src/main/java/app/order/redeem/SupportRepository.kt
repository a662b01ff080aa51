/*
 * Passes support actions straight to backend calls: business, consumer and charity support
 * messages, refund choices, support info lookup by user id, and multipart picture uploads. Each
 * returns the API call's result unchanged, except the charity message, which returns only its
 * isSuccess flag.
 */
package app.order.redeem

import api.BackendApi as ApiService
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.user.requests.CharitySupportMessageRequest
import java.util.ArrayList
import okhttp3.MultipartBody.Part as StoreOrder

class SupportRepository(
    private val apiService: ApiService,
) {

    suspend fun sendBusinessSupport(payload: BusinessSupportRequest) =
        apiService.submitBusinessSupport(payload)


    suspend fun sendCharitySupportMessage(payload: CharitySupportMessageRequest) =
        apiService.sendCharitySupport(payload).isSuccess

    suspend fun fetchSupportInfo(userId: String) =
        apiService.confirmSupportRequest(userId)

    suspend fun sendConsumerSupport(payload: ConsumerSupportRequest) =
        apiService.submitConsumerSupport(payload)

    suspend fun sendConsumerRefundChoice(payload: ConsumerRefundChoiceRequest) =
        apiService.submitRefundChoice(payload)

    /**
     * Each element is one multipart body part, and the list is forwarded as is.
     */
    suspend fun sendSupportItems(items: ArrayList<StoreOrder>) =
        apiService.uploadSupportPictures(items)
}
