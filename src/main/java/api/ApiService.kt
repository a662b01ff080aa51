/*
 * Defines the app's HTTP contract as a Retrofit interface, and Retrofit builds the working client
 * from these annotations at runtime. Each suspend method maps one endpoint path to an optional
 * request model and a typed response. Relative paths resolve against the base URL of the Retrofit
 * instance that creates the service, apart from one absolute URL and a few paths that start with a
 * slash. Every method except logout returns Response<T>, so an HTTP error status comes back as a
 * value with isSuccessful false, while network and conversion failures still throw from the
 * suspending call. Identifiers travel as @Path segments, and the item, discover and map calls also
 * carry optional time-format headers.
 */
package api

import retrofit2.Response
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.CharityPickupDocumentResponse
import com.app.tgtg.model.remote.EnvironmentListResult
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.badge.request.UserBadgeDetailsRequest
import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.response.RemoveHiddenStoreResponse
import com.app.tgtg.model.remote.hiddenstores.response.UnlockHiddenStoreResponse
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationFromDeeplinkResponse
import com.app.tgtg.model.remote.invitation.requests.FulfillmentRequest
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.requests.ConsentScreenEventRequest
import com.app.tgtg.model.remote.item.requests.ExtendedPriceSpecificationsRequest
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.RecommendationsListRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import com.app.tgtg.model.remote.item.response.AlternateRecommendedItemResponse
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.manufacturer.request.GetRecommendedManufacturerItemRequest
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsV2Request
import com.app.tgtg.model.remote.manufacturer.response.GetRecommendedManufacturerItemResponse
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsV2Response
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.request.MapClustersRequest
import com.app.tgtg.model.remote.mapService.response.MapClustersResponse
import com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import com.app.tgtg.model.remote.mystore.response.MyStoreOnboardingSettingsResponse
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.OrderChanges
import com.app.tgtg.model.remote.order.OrderListMonthlyResult
import com.app.tgtg.model.remote.order.OrderListResult
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderResult
import com.app.tgtg.model.remote.order.Payments
import com.app.tgtg.model.remote.order.RedeemResponse
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateMultiPaymentRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequestV8
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import com.app.tgtg.model.remote.order.request.WouldBuyAgainRequest
import com.app.tgtg.model.remote.order.response.AbortOrderResponse
import com.app.tgtg.model.remote.order.response.CancelOrderResponse
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.ExtendedPriceSpecification
import com.app.tgtg.model.remote.payment.SavedPaymentMethodsResponse
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import com.app.tgtg.model.remote.payment.response.DeleteCardResponse
import com.app.tgtg.model.remote.payment.response.PaymentMethodsResponse
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse
import com.app.tgtg.model.remote.specialrewards.SpecialReward
import com.app.tgtg.model.remote.specialrewards.response.SpecialRewardsResponse
import com.app.tgtg.model.remote.store.requests.StoreRequest
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.RefundResponse
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import com.app.tgtg.model.remote.token.PushToken
import com.app.tgtg.model.remote.user.requests.AcknowledgeAlwaysOnC2CNotificationRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import com.app.tgtg.model.remote.user.requests.C2CReferralUpdateOptInRequest
import com.app.tgtg.model.remote.user.requests.CharitySupportMessageRequest
import com.app.tgtg.model.remote.user.requests.DeliveryInfoRequest
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.EmailChangeRequest
import com.app.tgtg.model.remote.user.requests.GetAddressesRequest
import com.app.tgtg.model.remote.user.requests.LinkC2CReferralCodeRequest
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.RedeemOrderRequest
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.UpdateAddressRequest
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import com.app.tgtg.model.remote.user.requests.UserReferralUpdateAcceptanceStateRequest
import com.app.tgtg.model.remote.user.response.C2CReferralResponse
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import com.app.tgtg.model.remote.user.response.DeliveryInfoResponse
import com.app.tgtg.model.remote.user.response.EmailAuthenticateResponse
import com.app.tgtg.model.remote.user.response.EmailSignupResponse
import com.app.tgtg.model.remote.user.response.EmailStatusResponse
import com.app.tgtg.model.remote.user.response.GetAddressesResponse
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.app.tgtg.model.remote.user.response.MePageResponse
import com.app.tgtg.model.remote.user.response.MoneySavedResponse
import com.app.tgtg.model.remote.user.response.PushNotificationSettingsRequest
import com.app.tgtg.model.remote.user.response.PushNotificationSettingsResponse
import com.app.tgtg.model.remote.user.response.StartupResponse
import com.app.tgtg.model.remote.user.response.UpdateAddressResponse
import com.app.tgtg.model.remote.user.response.UserReferralResponse
import com.app.tgtg.model.remote.user.response.charity.CharityHomeResponse
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.response.AddNewVoucherResponse
import com.app.tgtg.model.remote.voucher.response.BasicVoucherList
import com.app.tgtg.model.remote.voucher.response.VoucherDetailsResponse
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ApiService {

    // ---------------------------------------------------------
    // App / Startup
    // ---------------------------------------------------------
    @POST("api/app/v1/onStartup")
    suspend fun getStartup(): Response<StartupResponse>

    /**
     * An absolute URL in the annotation overrides the Retrofit base URL, so this request goes to
     * the same fixed host whatever base URL the service was built with. It is the only GET and the
     * only absolute address in the interface.
     */
    @GET("https://meta.backend.example/env/v1/list.json")
    suspend fun getEnvironmentList(): Response<EnvironmentListResult>

    @POST("api/user/v2/getEmailStatus")
    suspend fun getEmailStatus(): Response<EmailStatusResponse>

    /**
     * With encoded = true, Retrofit inserts the token verbatim without percent-encoding, so the
     * caller must pass a value that is already URL-safe. A token containing a slash would add path
     * segments instead of staying one segment after confirmEmail.
     */
    @POST("api/user/v2/confirmEmail/{token}")
    suspend fun confirmEmail(
        @Path(value = "token", encoded = true) token: String,
    ): Response<ResponseBody>

    @POST("api/app/v1/savePushToken")
    suspend fun savePushToken(@Body pushToken: PushToken): Response<ResponseBody>

    // ---------------------------------------------------------
    // Auth / User
    // ---------------------------------------------------------
    @POST("api/auth/v5/authByEmail")
    suspend fun authenticateByEmail(@Body data: EmailAuthenticateRequest): Response<EmailAuthenticateResponse>

    /**
     * Third-party login shares LoginResponse with the polling-id, pin, token, web-to-app and
     * third-party sign-up calls. Only authenticateByEmail and signUpByEmail have their own
     * response models, so code handling a successful login can treat all the other auth variants
     * the same way.
     */
    @POST("api/auth/v5/loginByThirdParty")
    suspend fun loginByThirdParty(@Body data: LoginByThirdPartyRequest): Response<LoginResponse>

    @POST("api/auth/v5/authByRequestPollingId")
    suspend fun authenticateByPollingId(@Body data: AuthByRequestPollingIdRequest): Response<LoginResponse>

    /**
     * This is the one method declared without Response. Retrofit therefore returns Unit on a 2xx
     * reply, discards the body, and throws HttpException on any other status, whereas every other
     * method here reports HTTP errors as values.
     */
    @POST("api/auth/v5/logout")
    suspend fun logout()

    @POST("api/auth/v5/signUpByEmail")
    suspend fun signUpByEmail(@Body data: SignUpByEmailRequest): Response<EmailSignupResponse>

    @POST("api/auth/v5/authByRequestPin")
    suspend fun authenticateByPin(@Body data: AuthByRequestPinRequest): Response<LoginResponse>

    @POST("api/auth/v5/authByRequestToken")
    suspend fun authenticateByToken(@Body data: AuthByRequestTokenRequest): Response<LoginResponse>

    @POST("api/auth/v5/loginByDirectWebToAppLoginToken")
    suspend fun loginByDirectWebToAppToken(@Body data: DirectWebToAppLoginRequest): Response<LoginResponse>

    @POST("api/auth/v5/signUpByThirdParty")
    suspend fun signUpByThirdParty(@Body date: SignUpByThirdPartyRequest): Response<LoginResponse>

    @POST("api/user/v2/profileDetails")
    suspend fun getProfileDetails(): Response<ProfilePageResponse>

    @POST("api/user/v2/mePage")
    suspend fun getMePage(): Response<MePageResponse>

    /**
     * UserData serves as both the request and the response model, so the update sends the whole
     * user object and the reply is parsed back into the same type.
     */
    @POST("api/user/v2/update")
    suspend fun updateUser(@Body data: UserData): Response<UserData>

    @POST("api/user/v2/resendWelcomeEmail")
    suspend fun resendWelcomeEmail(): Response<ResponseBody>

    @POST("api/user/v2/emailChangeRequest")
    suspend fun requestEmailChange(@Body newEmail: EmailChangeRequest): Response<ResponseBody>

    @POST("api/user/v2/deleteAddress/{userAddressId}")
    suspend fun deleteAddress(
        @Path(value = "userAddressId", encoded = true) userAddressId: String?,
    ): Response<ResponseBody>

    @POST("api/user/v2/getAddresses")
    suspend fun getAddresses(@Body countryId: GetAddressesRequest): Response<GetAddressesResponse>

    @POST("api/user/v2/getDeliveryInfo")
    suspend fun getDeliveryInfo(
        @Body itemId: DeliveryInfoRequest,
    ): Response<DeliveryInfoResponse>

    @POST("api/user/v2/updateAddress")
    suspend fun updateAddress(@Body updateAddressRequest: UpdateAddressRequest): Response<UpdateAddressResponse>

    @POST("api/user/v2/updateUserReferralAcceptanceState")
    suspend fun updateReferralAcceptanceState(@Body data: UserReferralUpdateAcceptanceStateRequest): Response<UserReferralResponse>

    /**
     * The three c2c-referral endpoints share one versioned prefix. Link and acknowledge return raw
     * bodies, while update returns a parsed C2CReferralResponse.
     */
    @POST("api/user/c2c-referral/v1/link")
    suspend fun linkC2CReferralCode(@Body data: LinkC2CReferralCodeRequest): Response<ResponseBody>

    @POST("api/user/c2c-referral/v1/update")
    suspend fun updateC2CReferral(@Body data: C2CReferralUpdateOptInRequest): Response<C2CReferralResponse>

    @POST("api/user/c2c-referral/v1/acknowledgeNotification")
    suspend fun acknowledgeC2CNotification(@Body data: AcknowledgeAlwaysOnC2CNotificationRequest): Response<ResponseBody>

    /**
     * Both impact reads post without a body. They differ only in the last path segment, co2eSaved
     * or moneySaved, and in the response model.
     */
    @POST("api/user/impact/v2/co2eSaved")
    suspend fun getCo2eSaved(): Response<Co2eSavedResponse>

    @POST("api/user/impact/v2/moneySaved")
    suspend fun getMoneySaved(): Response<MoneySavedResponse>

    /**
     * The single-badge lookup passes its selection in a UserBadgeDetailsRequest body rather than
     * in the path. It posts to api/user/badge/getBadge, while getUserBadges posts to the bare
     * api/user/badge path with no body.
     */
    @POST("api/user/badge/getBadge")
    suspend fun getUserBadgeDetails(@Body data: UserBadgeDetailsRequest): Response<UserBadgeDetailsResponse>

    @POST("api/user/badge")
    suspend fun getUserBadges(): Response<UserBadgesResponse>

    // ---------------------------------------------------------
    // Payments & Vouchers
    // ---------------------------------------------------------
    @POST("api/payment/v4/{paymentId}/additionalAuthorization")
    suspend fun authorizePayment(
        @Path(value = "paymentId", encoded = true) paymentId: String,
        @Body extraAuth: AdditionalAuthRequest,
    ): Response<Payments>

    /**
     * The paymentId is spliced unencoded into the same api/payment/v4/{paymentId} prefix that
     * additionalAuthorization and biometrics extend. The id must therefore be a single URL-safe
     * segment for the three calls to reach related resources.
     */
    @POST("api/payment/v4/{paymentId}")
    suspend fun getPayment(@Path(value = "paymentId", encoded = true) paymentId: String): Response<Payments>

    @POST("api/payment/v4/{paymentId}/biometrics")
    suspend fun getBiometrics(@Path(value = "paymentId", encoded = true) paymentId: String): Response<BiometricsResponse>

    /**
     * This looks a payment up by order rather than by payment id. The literal segment order sits
     * after v4, so orderId 123 produces api/payment/v4/order/123. The reply uses the same
     * PaymentResponse model that payOrder returns.
     */
    @POST("api/payment/v4/order/{orderId}")
    suspend fun getPaymentForOrder(@Path(value = "orderId", encoded = true) orderId: String): Response<PaymentResponse>

    /**
     * The item id goes in the path while PaymentMethodsRequest goes in the body. A null itemId
     * fails on the client before sending, as the path rule above describes.
     */
    @POST("api/paymentMethod/v2/item/{itemId}")
    suspend fun getPaymentMethodsForItem(
        @Path(value = "itemId", encoded = true) itemId: String?,
        @Body data: PaymentMethodsRequest,
    ): Response<PaymentMethodsResponse>

    @POST("api/paymentMethod/v2")
    suspend fun getSavedPaymentMethods(): Response<SavedPaymentMethodsResponse>

    @POST("api/paymentMethod/v2/savedpaymentmethod/delete")
    suspend fun deleteSavedCard(@Body deleteCardRequest: DeleteCardRequest): Response<DeleteCardResponse>

    /**
     * Active and used vouchers are parsed into the same BasicVoucherList model, so the two lists
     * differ only by the endpoint segment active or used.
     */
    @POST("api/voucher/v4/active")
    suspend fun getActiveVouchers(): Response<BasicVoucherList>

    @POST("api/voucher/v4/used")
    suspend fun getUsedVouchers(): Response<BasicVoucherList>

    /**
     * The voucherId is placed after v4 without encoding. This is the same slot as the literal
     * segments active, used and add in the neighbouring paths, so the path shape alone cannot tell
     * an id apart from those literals.
     */
    @POST("api/voucher/v4/{voucherId}")
    suspend fun getVoucherDetails(@Path(value = "voucherId", encoded = true) voucherId: String?): Response<VoucherDetailsResponse>

    @POST("api/voucher/v4/{voucherId}/storeFilterList")
    suspend fun getVoucherStoreFilters(@Path(value = "voucherId", encoded = true) voucherId: String?): Response<VoucherFilterResponse>

    @POST("api/voucher/v4/add")
    suspend fun addVoucher(@Body request: AddVoucherRequest): Response<AddNewVoucherResponse>

    // ---------------------------------------------------------
    // Items & Discover
    // ---------------------------------------------------------
    @POST("api/item/v8/")
    suspend fun listItems(
        @Body request: ListItemRequest,
        @Header("X-TimezoneOffset") timezoneOffset: String?,
        @Header("X-24HourFormat") timeFormat: String?,
    ): Response<ListItemResponse>

    @POST("api/item/v8/{itemId}")
    suspend fun getItem(
        @Path(value = "itemId", encoded = true) itemId: String?,
        @Body request: ItemRequest,
        @Header("X-TimezoneOffset") timezoneOffset: String?,
        @Header("X-24HourFormat") timeFormat: String?,
    ): Response<BasicItem>

    /**
     * The price specification request takes the item id from the path and the rest of its input
     * from the body. Its reply is parsed into the payment-package ExtendedPriceSpecification model
     * rather than an item model.
     */
    @POST("api/item/v8/{itemId}/getExtendedPriceSpecifications")
    suspend fun getExtendedPriceSpecifications(
        @Path(value = "itemId", encoded = true) itemId: String?,
        @Body request: ExtendedPriceSpecificationsRequest,
    ): Response<ExtendedPriceSpecification>

    /**
     * This differs from getAlternateRecommendedItem only by the extra itemId segment there. This
     * variant takes a RecommendationsListRequest body and the time headers, while the alternate
     * variant takes neither and returns a different model.
     */
    @POST("api/item/v8/recommendations")
    suspend fun getRecommendedItems(
        @Body request: RecommendationsListRequest,
        @Header("X-TimezoneOffset") timezoneOffset: String?,
        @Header("X-24HourFormat") timeFormat: String?,
    ): Response<ListItemResponse>

    /**
     * The trailing slash is part of the path Retrofit sends, so the request goes to count/ and not
     * to count. The call reuses the ListItemRequest body from listItems. The reply must convert to
     * a single Int through the configured converter, and a body that cannot be read that way makes
     * the call throw instead of returning a Response.
     */
    @POST("api/item/v8/count/")
    suspend fun getItemCount(@Body request: ListItemRequest): Response<Int>

    @POST("api/item/v8/recommendations/{itemId}")
    suspend fun getAlternateRecommendedItem(@Path(value = "itemId", encoded = true) itemId: String): Response<AlternateRecommendedItemResponse>

    @POST("api/tracking/v1/events")
    suspend fun sendTrackingEvents(@Body request: TrackingEventsRequest): Response<ResponseBody>

    /**
     * Unlike sendTrackingEvents, this method adds the static header withoutAuthorization: true to
     * every request it makes. Retrofit sends the header as written and gives it no meaning itself.
     * getAppSettings declares the same header.
     */
    @Headers("withoutAuthorization: true")
    @POST("api/tracking/v1/anonymousEvents")
    suspend fun sendAnonymousEvents(@Body request: ConsentScreenEventRequest): Response<ResponseBody>

    @POST("api/discover/v1/")
    suspend fun discoverAllBuckets(
        @Body data: DiscoverAllBucketsRequest,
        @Header("X-TimezoneOffset") timezoneOffset: String?,
        @Header("X-24HourFormat") timeFormat: String?,
    ): Response<DiscoverAllBucketsResponse>

    /**
     * discoverAllBuckets posts to the discover root with a trailing slash, while this call posts
     * to the bucket child. Both accept the same two optional time headers, and each has its own
     * request and response models.
     */
    @POST("api/discover/v1/bucket")
    suspend fun discoverSingleBucket(
        @Body data: DiscoverSingleBucketRequest,
        @Header("X-TimezoneOffset") timezoneOffset: String?,
        @Header("X-24HourFormat") timeFormat: String?,
    ): Response<DiscoverSingleBucketResponse>

    /**
     * Favourites live under api/user/favorite rather than api/item. The item id fills the path and
     * SetFavoriteRequest fills the body, and the reply is returned unparsed.
     */
    @POST("api/user/favorite/v1/{itemId}/update")
    suspend fun setFavorite(
        @Path(value = "itemId", encoded = true) itemId: String?,
        @Body data: SetFavoriteRequest,
    ): Response<ResponseBody>

    // ---------------------------------------------------------
    // Orders
    // ---------------------------------------------------------
    @POST("api/order/v8/active")
    suspend fun getActiveOrders(): Response<OrderListResult>

    /**
     * This posts to the order root with a trailing slash and a ListOrdersRequest body.
     * getActiveOrders instead uses the active segment with no body, and the two calls return
     * different result models.
     */
    @POST("api/order/v8/")
    suspend fun getMonthlyOrders(@Body request: ListOrdersRequest): Response<OrderListMonthlyResult>

    @POST("api/order/v8/{orderId}")
    suspend fun getOrder(@Path(value = "orderId", encoded = true) orderId: String): Response<OrderResult>

    /**
     * This is the only order endpoint whose path id names an item rather than an order. Every
     * later order/v8 call except sendOrderConfirmedEmail puts an order id in that slot.
     */
    @POST("api/order/v8/create/{itemId}")
    suspend fun createOrder(
        @Path(value = "itemId", encoded = true) itemId: String,
        @Body createOrder: CreateOrderRequestV8,
    ): Response<CreateOrderResponse>

    @POST("api/order/v8/{orderId}/pay")
    suspend fun payOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body createPayment: CreateMultiPaymentRequest,
    ): Response<PaymentResponse>

    /**
     * cancelOrder and abortOrder send the same CancelOrderRequest body. They differ only in the
     * final segment, cancel or abort, and in their response types.
     */
    @POST("api/order/v8/{orderId}/cancel")
    suspend fun cancelOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body cancelOrderRequest: CancelOrderRequest,
    ): Response<CancelOrderResponse>

    @POST("api/order/v8/{orderId}/abort")
    suspend fun abortOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body cancelOrderRequest: CancelOrderRequest,
    ): Response<AbortOrderResponse>

    @POST("api/order/v8/{orderId}/wouldBuyAgain")
    suspend fun submitWouldBuyAgain(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body wouldBuyAgainRequest: WouldBuyAgainRequest,
    ): Response<ResponseBody>

    /**
     * OrderRatingItem is also the body of rateInvitationOrder. One rating model therefore serves
     * both owned orders and invitation orders, with only the path prefix and id kind differing.
     */
    @POST("api/order/v8/{orderId}/rate")
    suspend fun rateOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body orderRating: OrderRatingItem,
    ): Response<ResponseBody>

    @POST("api/order/v8/{orderId}/redeem")
    suspend fun redeemOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body redeemOrderRequest: RedeemOrderRequest,
    ): Response<RedeemResponse>

    @POST("api/order/v8/{orderId}/markNotCollected")
    suspend fun markOrderNotCollected(@Path(value = "orderId", encoded = true) orderId: String): Response<ResponseBody>

    @POST("api/order/v8/{orderId}/charityPickupDocumentUrl")
    suspend fun getCharityPickupDocument(
        @Path(value = "orderId", encoded = true) orderId: String,
    ): Response<CharityPickupDocumentResponse>

    /**
     * A receipt id fills the slot that other order/v8 paths use for an order id. Because it is
     * nullable, a missing receipt fails on the client before sending, as the path rule above
     * describes.
     */
    @POST("api/order/v8/{receiptId}/sendOrderConfirmedEmail")
    suspend fun sendOrderConfirmedEmail(
        @Path(value = "receiptId", encoded = true) receiptId: String?,
        @Body data: OrderConfirmedEmailRequest,
    ): Response<ResponseBody>

    // ---------------------------------------------------------
    // Invitations
    // ---------------------------------------------------------
    @POST("api/invitation/v1/order/fromLink/{invitationExternalId}")
    suspend fun getInvitationFromDeeplink(
        @Path(
            value = "invitationExternalId", encoded = true,
        ) invitationExternalId: String,
    ): Response<InvitationFromDeeplinkResponse>

    @POST("api/invitation/v1/order/{orderId}")
    suspend fun getOrderInvitation(@Path(value = "orderId", encoded = true) orderId: String): Response<Invitation>

    @POST("api/invitation/v1/{invitationId}/disable")
    suspend fun disableInvitation(@Path(value = "invitationId", encoded = true) invitationId: String): Response<Invitation>

    /**
     * getInvitationFromDeeplink and acceptInvitation take the external id, disable, regret and
     * fulfill take the invitation id, and createOrEnableInvitation takes an order id. All of these
     * are plain Strings, so the compiler cannot catch one kind of id passed where another is
     * expected.
     */
    @POST("api/invitation/v1/{invitationExternalId}/accept")
    suspend fun acceptInvitation(
        @Path(
            value = "invitationExternalId", encoded = true,
        ) invitationExternalId: String,
    ): Response<Invitation>

    /**
     * createOrEnableInvitation is keyed by the order id and returns the Invitation model. The
     * accept, disable, regret and fulfill calls return the same model.
     */
    @POST("api/invitation/v1/order/{orderId}/createOrEnable")
    suspend fun createOrEnableInvitation(@Path(
        value = "orderId",
        encoded = true
    ) orderId: String): Response<Invitation>

    /**
     * Here the order segment comes before the invitation id. For id 7 the path is
     * api/invitation/v1/order/7/rate, which mirrors the order/v8 rate path but is keyed by
     * invitation.
     */
    @POST("api/invitation/v1/order/{invitationId}/rate")
    suspend fun rateInvitationOrder(
        @Path(value = "invitationId", encoded = true) invitationId: String,
        @Body orderRating: OrderRatingItem,
    ): Response<ResponseBody>

    /**
     * The action name comes before the id in this path and the next one. For id 7 the paths are
     * order/getOrder/7 and order/markNotCollected/7, the opposite of order/v8, where
     * markNotCollected follows the order id.
     */
    @POST("api/invitation/v1/order/getOrder/{invitationId}")
    suspend fun getInvitationOrder(@Path(value = "invitationId", encoded = true) invitationId: String): Response<OrderResult>

    @POST("api/invitation/v1/order/markNotCollected/{invitationId}")
    suspend fun markInvitationNotCollected(@Path(value = "invitationId", encoded = true) invitationId: String): Response<ResponseBody>

    @POST("api/invitation/v1/{invitationId}/regret")
    suspend fun regretInvitation(@Path(value = "invitationId", encoded = true) invitationId: String): Response<Invitation>

    @POST("api/invitation/v1/{invitationId}/fulfill")
    suspend fun fulfillInvitation(
        @Path(value = "invitationId", encoded = true) invitationId: String,
        @Body fulfillReq: FulfillmentRequest,
    ): Response<Invitation>

    // ---------------------------------------------------------
    // Hidden Stores
    // ---------------------------------------------------------
    @POST("api/hiddenstore/v2/unlock")
    suspend fun unlockHiddenStore(@Body request: UnlockHiddenStoreRequest): Response<UnlockHiddenStoreResponse>

    /**
     * Unlocking and removing hidden stores both carry their input in the body instead of the path,
     * and each returns its own response model.
     */
    @POST("api/hiddenstore/v2/remove")
    suspend fun removeHiddenStore(@Body request: RemoveHiddenStoreRequest): Response<RemoveHiddenStoreResponse>

    // ---------------------------------------------------------
    // Map / Location
    // ---------------------------------------------------------
    @POST("api/location/v1/search")
    suspend fun searchLocation(@Body locationRequest: LocationRequest): Response<SearchLocationResponse>

    /**
     * A reverse lookup posts a GeoLocation body directly rather than a wrapper request. A forward
     * search instead takes a LocationRequest.
     */
    @POST("api/location/v1/lookup")
    suspend fun reverseLookupLocation(@Body location: GeoLocation): Response<ReverseLookupResponse>

    /**
     * The map cluster request accepts the same optional time headers as the item list calls. A
     * null header is left out of the request.
     */
    @POST("api/itemmap/v1/clusters")
    suspend fun getMapClusters(
        @Body mapClustersRequest:
            MapClustersRequest,
        @Header("X-TimezoneOffset") timezoneOffset: String?,
        @Header("X-24HourFormat") timeFormat: String?,
    ): Response<MapClustersResponse>

    // ---------------------------------------------------------
    // Charity
    // ---------------------------------------------------------
    @POST("/api/charity/v2/home")
    suspend fun getCharityHome(): Response<CharityHomeResponse>

    /**
     * The leading slash makes Retrofit resolve the path from the host root and drop any path in
     * the base URL. With a base path of /v/, api/x becomes /v/api/x, but /api/x stays /api/x.
     * Unlike most ids in this interface, this itemId is percent-encoded, so a b is sent as a%20b
     * and a slash cannot split the segment.
     */
    @POST("/api/charity/v1/{itemId}/passOn")
    suspend fun passOnCharityItem(@Path("itemId") itemId: String): Response<ResponseBody>

    @POST("api/charity/v1/support")
    suspend fun sendCharitySupport(@Body request: CharitySupportMessageRequest): Response<ResponseBody>

    /**
     * The charity order changes call starts without a leading slash, unlike the charity home and
     * pass-on paths above, so it resolves beneath any path in the base URL.
     */
    @POST("api/charity/v1/orders/{orderId}")
    suspend fun getCharityOrderChanges(@Path(value = "orderId", encoded = true) orderId: String): Response<OrderChanges>

    // ---------------------------------------------------------
    // Manufacturers
    // ---------------------------------------------------------
    @POST("api/manufactureritem/v2/")
    suspend fun getManufacturerItems(@Body data: ManufacturerItemsV2Request): Response<ManufacturerItemsV2Response>

    /**
     * Both manufacturer paths end in a slash, which Retrofit keeps, so the requests go to v2/ and
     * recommendation/ exactly as written.
     */
    @POST("api/manufactureritem/v2/recommendation/")
    suspend fun getRecommendedManufacturerItems(@Body data: GetRecommendedManufacturerItemRequest): Response<GetRecommendedManufacturerItemResponse>

    // ---------------------------------------------------------
    // Rewards
    // ---------------------------------------------------------
    @POST("/api/user/rewards/v1")
    suspend fun getSpecialRewards(): Response<SpecialRewardsResponse>

    /**
     * A leading slash and a default-encoded path apply here, as in passOnCharityItem. The path is
     * resolved from the host root and the reward id is percent-encoded.
     */
    @POST("/api/user/rewards/v1/{rewardId}/redeem")
    suspend fun redeemSpecialReward(@Path("rewardId") rewardId: String): Response<ResponseBody>

    /**
     * Claiming is keyed by an order id rather than a reward id, and the call returns the
     * SpecialReward model rather than a raw body.
     */
    @POST("/api/user/rewards/v1/order/{orderId}/claim")
    suspend fun claimSpecialReward(@Path("orderId") orderId: String): Response<SpecialReward>

    // ---------------------------------------------------------
    // Notifications
    // ---------------------------------------------------------
    @POST("api/user/v2/updatePushNotificationSettings")
    suspend fun updatePushNotificationSettings(@Body data: PushNotificationSettingsRequest): Response<PushNotificationSettingsResponse>

    /**
     * Reading and updating push settings both return PushNotificationSettingsResponse, so either
     * call yields the same settings model.
     */
    @POST("api/user/v2/getPushNotificationSettings")
    suspend fun getPushNotificationSettings(): Response<PushNotificationSettingsResponse>

    // ---------------------------------------------------------
    // Settings / Privacy
    // ---------------------------------------------------------
    @POST("api/user/demographics/update")
    suspend fun updateDemographics(@Body data: UserDemographicsUpdate): Response<ResponseBody>

    @POST("api/app/v1/app_settings")
    @Headers("withoutAuthorization: true")
    suspend fun getAppSettings(): Response<AppSettings>

    @POST("api/app/v1/user_settings")
    suspend fun getUserSettings(): Response<UserSettings>

    /**
     * Export and delete share the api/gdpr/v1/{userId} prefix with an encoded user id. Each sends
     * its own request model and gets a raw body back.
     */
    @POST("api/gdpr/v1/{userId}/exportUserData")
    suspend fun exportUserData(
        @Path(value = "userId", encoded = true) userId: String,
        @Body data: ExportUserRequest,
    ): Response<ResponseBody>

    @POST("api/gdpr/v1/{userId}/deleteUser")
    suspend fun deleteUser(
        @Path(value = "userId", encoded = true) userId: String,
        @Body data: DeleteUserRequest,
    ): Response<ResponseBody>

    // ---------------------------------------------------------
    // Support
    // ---------------------------------------------------------
    @Multipart
    @POST("api/support/v2/uploading/files")
    suspend fun uploadSupportPictures(@Part imageFile: List<MultipartBody.Part?>?): Response<SupportPictureUploadResponse>

    /**
     * In the upload above, Retrofit skips a null list and null list elements, but OkHttp refuses
     * to build a multipart body with no parts. An empty or all-null list therefore throws
     * IllegalStateException before anything is sent. This business support call is a plain v1 JSON
     * post with a trailing slash.
     */
    @POST("api/support/v1/business/")
    suspend fun submitBusinessSupport(@Body request: BusinessSupportRequest): Response<ResponseBody>

    @POST("api/support/v2/consumer/")
    suspend fun submitConsumerSupport(@Body request: ConsumerSupportRequest): Response<ConsumerSupportResponse>

    /**
     * The refund choice is a separate call from submitConsumerSupport and returns RefundResponse
     * instead of the consumer support reply.
     */
    @POST("api/support/v2/consumer/refund/choice")
    suspend fun submitRefundChoice(@Body request: ConsumerRefundChoiceRequest): Response<RefundResponse>

    /**
     * The support request id is nullable. A null id fails while the request is being built, so a
     * confirmation call needs the id from an earlier submission.
     */
    @POST("api/support/v2/consumer/{supportRequestId}/confirm")
    suspend fun confirmSupportRequest(@Path(
        value = "supportRequestId",
        encoded = true
    ) supportRequestId: String?): Response<ResponseBody>

    // ---------------------------------------------------------
    // Store & Onboarding
    // ---------------------------------------------------------
    @POST("api/app/v1/myStoreOnboardingSettings")
    suspend fun getMyStoreOnboardingSettings(): Response<MyStoreOnboardingSettingsResponse>

    /**
     * The store id fills the path and StoreRequest fills the body. A null storeId fails on the
     * client before sending, as the path rule above describes.
     */
    @POST("api/store/v4/{storeId}")
    suspend fun getStoreInformation(
        @Path(value = "storeId", encoded = true) storeId: String?,
        @Body request: StoreRequest,
    ): Response<StoreInformation>

    // ---------------------------------------------------------
    // Widgets
    // ---------------------------------------------------------
    @POST("api/widget/v1/getfavorites")
    suspend fun getFavoriteWidgets(): Response<FavouriteWidgetResponse>
}
