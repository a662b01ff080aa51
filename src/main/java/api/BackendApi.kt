/*
 * Wraps each backend call of ApiService so that callers get a Result instead of a raw Response or
 * a thrown error. Each public member hands one service call to a private inline helper. body keeps
 * the decoded body and unit discards it. Both run through send, which makes the call, checks the
 * status and turns errors from the success step into failures. The companion's result and
 * unitResult give service calls made elsewhere the same handling, and the class holds no state
 * besides the service.
 */
package api

import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.RecommendationsListRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationFromDeeplinkResponse
import com.app.tgtg.model.remote.invitation.requests.FulfillmentRequest
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.mapService.request.MapClustersRequest
import com.app.tgtg.model.remote.mapService.response.MapClustersResponse
import com.app.tgtg.model.remote.modelJson
import com.app.tgtg.model.remote.manufacturer.request.GetRecommendedManufacturerItemRequest
import com.app.tgtg.model.remote.manufacturer.response.GetRecommendedManufacturerItemResponse
import com.app.tgtg.model.remote.order.OrderResult
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.RefundResponse
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import com.app.tgtg.model.remote.user.requests.CharitySupportMessageRequest
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import com.app.tgtg.model.remote.user.response.PushNotificationSettingsRequest
import com.app.tgtg.model.remote.user.response.PushNotificationSettingsResponse
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.response.AddNewVoucherResponse
import com.app.tgtg.model.remote.voucher.response.BasicVoucherList
import com.app.tgtg.model.remote.voucher.response.VoucherDetailsResponse
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MultipartBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * The backend as the repositories and view models use it: each call of [ApiService] with its
 * outcome as a Result. A 2xx answer is a success with its body (Unit where the body is not
 * read); any other status fails with an HttpException, and a failed connection fails with its
 * exception. Cancellation is not caught.
 */
class BackendApi(private val service: ApiService) {

    /**
     * Like every body-based member, a 2xx answer whose body is null fails with HttpException
     * instead of succeeding with null, so a success here always carries a profile.
     */
    suspend fun getProfileDetails(): Result<ProfilePageResponse> = body { service.getProfileDetails() }

    /**
     * Succeeds with Unit on any 2xx status, even when the server sends a body; unit closes that
     * body unread, so nothing from the answer reaches the caller.
     */
    suspend fun updateDemographics(data: UserDemographicsUpdate): Result<Unit> = unit { service.updateDemographics(data) }

    /**
     * Active and used vouchers are two separate requests that fail independently, so a screen
     * showing both must handle one Result failing while the other succeeds.
     */
    suspend fun getActiveVouchers(): Result<BasicVoucherList> = body { service.getActiveVouchers() }

    suspend fun getUsedVouchers(): Result<BasicVoucherList> = body { service.getUsedVouchers() }

    /**
     * voucherId may be null and goes to the service unchanged; no check is made here.
     */
    suspend fun getVoucherDetails(voucherId: String?): Result<VoucherDetailsResponse> =
        body { service.getVoucherDetails(voucherId) }

    suspend fun getVoucherStoreFilters(voucherId: String?): Result<VoucherFilterResponse> =
        body { service.getVoucherStoreFilters(voucherId) }

    suspend fun getSavedPaymentMethods(): Result<com.app.tgtg.model.remote.payment.SavedPaymentMethodsResponse> =
        body { service.getSavedPaymentMethods() }

    /**
     * Uses unit, so a successful deletion reports only that it happened; any body the server
     * returns is dropped.
     */
    suspend fun deleteSavedCard(request: com.app.tgtg.model.remote.payment.request.DeleteCardRequest): Result<Unit> =
        unit { service.deleteSavedCard(request) }

    suspend fun addVoucher(request: AddVoucherRequest): Result<AddNewVoucherResponse> = body { service.addVoucher(request) }

    /**
     * timezoneOffset and timeFormat are passed on exactly as given, null included; this layer
     * never fills them in.
     */
    suspend fun discoverAllBuckets(
        data: DiscoverAllBucketsRequest,
        timezoneOffset: String?,
        timeFormat: String?,
    ): Result<DiscoverAllBucketsResponse> = body { service.discoverAllBuckets(data, timezoneOffset, timeFormat) }

    suspend fun fetchRecommendedItem(request: GetRecommendedManufacturerItemRequest): Result<GetRecommendedManufacturerItemResponse> =
        body { service.getRecommendedManufacturerItems(request) }

    suspend fun sendOrderConfirmedEmail(receiptId: String?, data: OrderConfirmedEmailRequest): Result<Unit> =
        unit { service.sendOrderConfirmedEmail(receiptId, data) }

    suspend fun getInvitationFromDeeplink(invitationExternalId: String): Result<InvitationFromDeeplinkResponse> =
        body { service.getInvitationFromDeeplink(invitationExternalId) }

    /**
     * The invitation calls returning Invitation use body. A 204 answer, which has no body,
     * therefore becomes Result.failure(HttpException) whose code() is 204, even though the status
     * counts as successful.
     */
    suspend fun getOrderInvitation(orderId: String): Result<Invitation> = body { service.getOrderInvitation(orderId) }

    suspend fun disableInvitation(invitationId: String): Result<Invitation> = body { service.disableInvitation(invitationId) }

    suspend fun acceptInvitation(invitationExternalId: String): Result<Invitation> =
        body { service.acceptInvitation(invitationExternalId) }

    suspend fun createOrEnableInvitation(orderId: String): Result<Invitation> =
        body { service.createOrEnableInvitation(orderId) }

    suspend fun getInvitationOrder(invitationId: String): Result<OrderResult> = body { service.getInvitationOrder(invitationId) }

    suspend fun getOrder(orderId: String): Result<OrderResult> = body { service.getOrder(orderId) }

    /**
     * Cancelling returns the server's cancel response as a body, unlike redeemOrder and rateOrder
     * below, which use unit and report only success or failure.
     */
    suspend fun cancelOrder(orderId: String, request: com.app.tgtg.model.remote.order.request.CancelOrderRequest): Result<com.app.tgtg.model.remote.order.response.CancelOrderResponse> =
        body { service.cancelOrder(orderId, request) }

    suspend fun getCharityPickupDocument(orderId: String): Result<com.app.tgtg.model.remote.CharityPickupDocumentResponse> =
        body { service.getCharityPickupDocument(orderId) }

    /** Reserves [itemId] for the user (a donation for a charity item). */
    suspend fun createOrder(itemId: String, request: com.app.tgtg.model.remote.order.request.CreateOrderRequestV8): Result<com.app.tgtg.model.remote.order.response.CreateOrderResponse> =
        body { service.createOrder(itemId, request) }

    suspend fun getCharityHome(): Result<com.app.tgtg.model.remote.user.response.charity.CharityHomeResponse> =
        body { service.getCharityHome() }

    /**
     * Any 2xx status counts as a successful pass; the answer's content is not inspected.
     */
    suspend fun passOnCharityItem(itemId: String): Result<Unit> = unit { service.passOnCharityItem(itemId) }

    suspend fun redeemOrder(orderId: String, request: com.app.tgtg.model.remote.user.requests.RedeemOrderRequest): Result<Unit> =
        unit { service.redeemOrder(orderId, request) }

    suspend fun rateOrder(orderId: String, rating: com.app.tgtg.model.remote.order.OrderRatingItem): Result<Unit> =
        unit { service.rateOrder(orderId, rating) }

    suspend fun rateInvitationOrder(invitationId: String, rating: com.app.tgtg.model.remote.order.OrderRatingItem): Result<Unit> =
        unit { service.rateInvitationOrder(invitationId, rating) }

    /** The answer's body is the invitation as it stands afterwards. */
    suspend fun markInvitationNotCollected(invitationId: String): Result<Invitation> =
        send({ service.markInvitationNotCollected(invitationId) }) { response ->
            val text = response.body()?.use { it.string() } ?: throw HttpException(response)
            // The body is read as raw text, which use closes, and decoded with the shared
            // modelJson. A null body fails with the answer's HttpException, and malformed text
            // fails with the decoder's exception; send turns both into Result.failure.
            modelJson.decodeFromString(Invitation.serializer(), text)
        }

    suspend fun regretInvitation(invitationId: String): Result<Invitation> = body { service.regretInvitation(invitationId) }

    suspend fun fulfillInvitation(invitationId: String, fulfillReq: FulfillmentRequest): Result<Invitation> =
        body { service.fulfillInvitation(invitationId, fulfillReq) }

    /**
     * Same pass-through of the time arguments as discoverAllBuckets.
     */
    suspend fun getMapClusters(
        mapClustersRequest: MapClustersRequest,
        timezoneOffset: String?,
        timeFormat: String?,
    ): Result<MapClustersResponse> = body { service.getMapClusters(mapClustersRequest, timezoneOffset, timeFormat) }

    suspend fun sendCharitySupport(request: CharitySupportMessageRequest): Result<Unit> = unit { service.sendCharitySupport(request) }

    suspend fun updatePushNotificationSettings(data: PushNotificationSettingsRequest): Result<PushNotificationSettingsResponse> =
        body { service.updatePushNotificationSettings(data) }

    suspend fun getPushNotificationSettings(): Result<PushNotificationSettingsResponse> =
        body { service.getPushNotificationSettings() }

    /**
     * Both the list and its parts may be null; they reach the service unchanged.
     */
    suspend fun uploadSupportPictures(imageFile: List<MultipartBody.Part?>?): Result<SupportPictureUploadResponse> =
        body { service.uploadSupportPictures(imageFile) }

    /**
     * Business support uses unit while consumer support below uses body. An empty 2xx answer
     * therefore succeeds here but fails there.
     */
    suspend fun submitBusinessSupport(request: BusinessSupportRequest): Result<Unit> = unit { service.submitBusinessSupport(request) }

    suspend fun submitConsumerSupport(request: ConsumerSupportRequest): Result<ConsumerSupportResponse> =
        body { service.submitConsumerSupport(request) }

    suspend fun submitRefundChoice(request: ConsumerRefundChoiceRequest): Result<RefundResponse> =
        body { service.submitRefundChoice(request) }

    /**
     * A null supportRequestId is passed on unchanged; the outcome depends only on the answer's
     * status.
     */
    suspend fun confirmSupportRequest(supportRequestId: String?): Result<Unit> =
        unit { service.confirmSupportRequest(supportRequestId) }

    /**
     * The Result type is inferred from the service method's Response type, so changing that
     * declaration changes what callers receive without any edit here. This also holds for
     * getFavoriteWidgets, getItem and the other members without a declared type.
     */
    suspend fun claimSpecialReward(orderId: String) = body { service.claimSpecialReward(orderId) }

    suspend fun redeemSpecialReward(rewardId: String): Result<Unit> = unit { service.redeemSpecialReward(rewardId) }

    suspend fun getFavoriteWidgets() = body { service.getFavoriteWidgets() }

    suspend fun getItem(itemId: String?, request: ItemRequest, timezoneOffset: String?, timeFormat: String?) =
        body { service.getItem(itemId, request, timezoneOffset, timeFormat) }

    suspend fun discoverSingleBucket(request: DiscoverSingleBucketRequest, timezoneOffset: String?, timeFormat: String?) =
        body { service.discoverSingleBucket(request, timezoneOffset, timeFormat) }

    suspend fun listItems(request: ListItemRequest, timezoneOffset: String?, timeFormat: String?) =
        body { service.listItems(request, timezoneOffset, timeFormat) }

    /** How many items a list request would find, for the filter's result count. */
    suspend fun getItemCount(request: ListItemRequest): Result<Int> = body { service.getItemCount(request) }

    suspend fun getRecommendedItems(request: RecommendationsListRequest, timezoneOffset: String?, timeFormat: String?) =
        body { service.getRecommendedItems(request, timezoneOffset, timeFormat) }

    suspend fun getSpecialRewards() = body { service.getSpecialRewards() }

    /**
     * setFavorite uses body, so the request fails unless the server answers with a body.
     */
    suspend fun setFavorite(itemId: String?, request: SetFavoriteRequest) = body { service.setFavorite(itemId, request) }

    /**
     * Placing the helpers in the companion lets result and unitResult reach body and unit without
     * an instance, so code holding only a service call gets the same Result rules.
     */
    companion object {
        /** One call of [ApiService] made outside this class, answered as the members above are. */
        suspend fun <T : Any> result(call: suspend () -> Response<T>): Result<T> = body(call)

        /** The same for a call whose answer has no body to read: any 2xx answer succeeds. */
        suspend fun <T> unitResult(call: suspend () -> Response<T>): Result<Unit> = unit(call)

        /** A 2xx answer with a body succeeds with that body; anything else fails. */
        private suspend inline fun <T : Any> body(crossinline call: suspend () -> Response<T>): Result<T> =
            send(call) { response -> response.body() ?: throw HttpException(response) }

        /** A 2xx answer succeeds with Unit; its body, if any, is closed unread. */
        private suspend inline fun <T> unit(crossinline call: suspend () -> Response<T>): Result<Unit> =
            send(call) { response -> (response.body() as? java.io.Closeable)?.close() }

        /**
         * The order of steps matters. Failures of the call itself are caught first. The status is
         * checked before onSuccess touches the response. onSuccess then runs in its own try, so a
         * body that cannot be read or decoded also ends as a failure.
         */
        private suspend inline fun <T, R> send(
            crossinline call: suspend () -> Response<T>,
            onSuccess: (Response<T>) -> R,
        ): Result<R> {
            val response = try {
                call()
            } catch (e: CancellationException) {
                // Rethrown rather than wrapped, so a cancelled coroutine stops instead of its
                // caller carrying on as if the request had merely failed. This catch must come
                // before the Exception catch, which would otherwise swallow the cancellation.
                throw e
            } catch (e: Exception) {
                // Any other exception from the call, such as an IOException from a failed
                // connection, ends here. There is no response, so no status is reported.
                return Result.failure(e)
            }
            // isSuccessful is true for codes 200 to 299. For example, a 404 or a 500 returns
            // failure with an HttpException carrying that code, and onSuccess never runs.
            if (!response.isSuccessful) return Result.failure(HttpException(response))
            return try {
                // onSuccess either returns the value to wrap or throws. body throws HttpException
                // on a null body, and that throw lands in the catch below rather than escaping to
                // the caller.
                Result.success(onSuccess(response))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
