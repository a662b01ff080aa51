package app.api

import api.ApiService as BackendApi
import com.app.tgtg.model.remote.invitation.requests.FulfillmentRequest
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.RecommendationsListRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.mapService.request.MapClustersRequest
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.user.requests.CharitySupportMessageRequest
import com.app.tgtg.model.remote.user.response.PushNotificationSettingsRequest
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import okhttp3.MultipartBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * The backend calls the repositories make, each answered as a [Result]: the body on a successful
 * status, otherwise the HTTP error or the I/O failure. [api] is the Retrofit service.
 */
class ApiService(@JvmField val api: BackendApi) {

    suspend fun getItem(itemId: String?, request: ItemRequest, timezoneOffset: String?, timeFormat: String?) =
        result { api.getItem(itemId, request, timezoneOffset, timeFormat) }

    suspend fun getRecommendedItems(request: RecommendationsListRequest, timezoneOffset: String?, timeFormat: String?) =
        result { api.getRecommendedItems(request, timezoneOffset, timeFormat) }

    suspend fun setFavorite(itemId: String?, request: SetFavoriteRequest) = result { api.setFavorite(itemId, request) }

    suspend fun getFavoriteWidgets() = result { api.getFavoriteWidgets() }

    suspend fun getProfileDetails() = result { api.getProfileDetails() }

    suspend fun submitBusinessSupport(request: BusinessSupportRequest) = result { api.submitBusinessSupport(request) }

    suspend fun sendCharitySupport(request: CharitySupportMessageRequest) = result { api.sendCharitySupport(request) }

    suspend fun confirmSupportRequest(supportRequestId: String?) = result { api.confirmSupportRequest(supportRequestId) }

    suspend fun submitConsumerSupport(request: ConsumerSupportRequest) = result { api.submitConsumerSupport(request) }

    suspend fun submitRefundChoice(request: ConsumerRefundChoiceRequest) = result { api.submitRefundChoice(request) }

    suspend fun uploadSupportPictures(parts: List<MultipartBody.Part?>?) = result { api.uploadSupportPictures(parts) }

    suspend fun addVoucher(request: AddVoucherRequest) = result { api.addVoucher(request) }

    suspend fun getActiveVouchers() = result { api.getActiveVouchers() }

    suspend fun getUsedVouchers() = result { api.getUsedVouchers() }

    suspend fun getVoucherDetails(voucherId: String?) = result { api.getVoucherDetails(voucherId) }

    suspend fun getVoucherStoreFilters(voucherId: String?) = result { api.getVoucherStoreFilters(voucherId) }

    suspend fun acceptInvitation(invitationExternalId: String) = result { api.acceptInvitation(invitationExternalId) }

    suspend fun createOrEnableInvitation(orderId: String) = result { api.createOrEnableInvitation(orderId) }

    suspend fun disableInvitation(invitationId: String) = result { api.disableInvitation(invitationId) }

    suspend fun getOrderInvitation(orderId: String) = result { api.getOrderInvitation(orderId) }

    suspend fun getInvitationOrder(invitationId: String) = result { api.getInvitationOrder(invitationId) }

    suspend fun getInvitationFromDeeplink(invitationExternalId: String) =
        result { api.getInvitationFromDeeplink(invitationExternalId) }

    suspend fun markInvitationNotCollected(invitationId: String) = result { api.markInvitationNotCollected(invitationId) }

    suspend fun fulfillInvitation(invitationId: String, request: FulfillmentRequest) =
        result { api.fulfillInvitation(invitationId, request) }

    suspend fun regretInvitation(invitationId: String) = result { api.regretInvitation(invitationId) }

    suspend fun getPushNotificationSettings() = result { api.getPushNotificationSettings() }

    suspend fun updatePushNotificationSettings(request: PushNotificationSettingsRequest) =
        result { api.updatePushNotificationSettings(request) }

    suspend fun getMapClusters(request: MapClustersRequest, timezoneOffset: String?, timeFormat: String?) =
        result { api.getMapClusters(request, timezoneOffset, timeFormat) }

    suspend fun getSpecialRewards() = result { api.getSpecialRewards() }

    suspend fun claimSpecialReward(orderId: String) = result { api.claimSpecialReward(orderId) }

    suspend fun sendOrderConfirmedEmail(receiptId: String?, request: OrderConfirmedEmailRequest) =
        result { api.sendOrderConfirmedEmail(receiptId, request) }

    companion object {
        /** Runs one backend call: the body on a successful status, else the failure. */
        @JvmStatic
        suspend fun <T : Any> result(request: suspend () -> Response<T>): Result<T> = try {
            val response = request()
            val body = response.body()
            if (response.isSuccessful && body != null) Result.success(body) else Result.failure(HttpException(response))
        } catch (e: IOException) {
            Result.failure(e)
        }
    }
}
