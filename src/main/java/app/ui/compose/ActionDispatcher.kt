/*
 * Runs one deferred UI action when invoked: the integer kind picks a branch, and that branch casts
 * the stored target and argument to the types it expects before acting on them. Each instance is a
 * no-argument function, so callers can pass it straight to click or dismiss listeners; the kind
 * and both objects are fixed when it is built and never change. Most branches either call back
 * into a lambda, navigate, start an activity, or launch a suspend block on a view model's scope
 * through CoroutineLauncher. The pair passed in must match the kind, because a mismatched type
 * throws ClassCastException when the action runs, not when it is created.
 */
package app.ui.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.URLSpan
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.banner.CollectionSentBackBanner
import app.banner.ConfirmEmailBanner
import app.banner.OrderBanner
import app.common.ActivityTransitions
import app.common.AuthBus
import app.text.LinkedText as AppConstants2
import app.compose.screens.ArticleHandler
import app.contactus.ContactUsSuspendLambda
import db.CoroutineLauncher
import app.country.AlertDialogBuilder
import app.di.ActivityLauncher
import app.discover.BucketRowView2
import app.cityinfo.CityInfoFragment
import app.map.GoogleMapAdapter
import app.map.MapAdapter
import app.hiddenstores.HiddenStoresSuspendLambda
import app.main.ConfirmEmailSuspendLambda
import app.main.FragmentNavigator
import manageaccount.ManageAccountViewModel
import app.map.LocationResult
import app.map.MapBounds
import app.map.MapCamera as MessageHandler
import androidx.navigation.NavHostController as ItemDetails
import app.navigation.navigateToRoute
import app.navigation.ItemDetailsNav
import app.navigation.options.NavOptionsFactory
import app.order.flow.OrderFlowSuspendLambda
import app.order.screens.ItemRouteBuilder
import app.order.ui.ItemModel
import app.ordersummary.UpdateHandler
import app.ordersummary.state
import androidx.compose.foundation.pager.PagerState as QuestionPager
import app.pager.actions.QuestionPagerSuspendLambda
import app.payment.PaymentSuspendLambda
import storage.UserSettings
import app.state.MutableFlag
import app.survey.bbm.BbmSurveyViewModel as PriceBreakdown
import survey.rewards.NotRedeemedSurveyViewModel
import survey.rewards.RedeemedSurveyViewModel
import androidx.compose.ui.platform.UriHandler as StringSink
import androidx.compose.ui.platform.UriHandler as UrlHolder
import androidx.compose.ui.platform.accept
import app.textview.TextViewHelper
import app.voucher.LoadRelatedVouchersSuspendLambda
import com.app.tgtg.R
import com.app.tgtg.activities.charity.help.DonationContactUsActivity
import com.app.tgtg.activities.main.MainActivity
import app.discover3.DiscoverFragment as FragmentDiscover
import app.discover3.refreshContent
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItemWrapper
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.paymentoptions.PaymentOptionsActivity
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.badge.BadgeButton
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.order.Changes
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderType
import com.app.tgtg.model.remote.order.UpdateNotificationType
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.SavedPaymentMethod
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.voucher.CountryBasedVoucher
import com.app.tgtg.model.remote.voucher.CurrencyBasedVoucher
import com.google.android.gms.internal.measurement.I0_2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.j
import home.trackEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Deferred UI action: [kind] selects the handler that runs with [target] and [argument].
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : () -> Unit {
    /**
     * Dispatches on kind with no default fallthrough between branches, so exactly one handler runs
     * per call; any kind outside 0..28, including negatives, lands in the final else branch and is
     * treated as a URL-span click.
     */
    override fun invoke() {
        when (kind) {
            // Forwards only the badge's CTA destination, not the badge itself, to the callback, so
            // the callback's parameter receives whatever type ctaDestination has.
            0 -> (target as (Any?) -> Unit).invoke(
                (argument as BadgeButton).ctaDestination
            )
            // The callback runs first and the handling flag is cleared only after it returns; if
            // onNext throws, isHandling stays as it was.
            1 -> {
                val onNext = target as () -> Unit
                val model = argument as ArticleHandler
                onNext()
                model.isHandling = false
            }
            // Records the help-centre category event before opening the donation contact screen,
            // so the event is sent even if the activity start fails.
            2 -> {
                val viewModel = target as ManageAccountViewModel
                val activity = argument as Activity
                viewModel.eventTrackingManager.trackEvent(
                    AnalyticsEvent.SCREEN_HELPCENTER_CATEGORY,
                    hashMapOf(
                        Pair(AnalyticsAttribute.CATEGORY, "account"),
                        Pair(AnalyticsAttribute.ITEM_TYPE, "CHARITY")
                    )
                )
                val intent = Intent(activity, DonationContactUsActivity::class.java)
                // The order id extra is set to an explicit null String, so the receiving activity
                // finds the key present but with no value.
                intent.putExtra("order_id", null as String?)
                activity.startActivity(intent, ActivityTransitions.transitionOptions(activity))
            }
            // Builds nav options from a route builder over the same controller that performs the
            // navigation, so both refer to one back stack.
            3 -> {
                val itemDetails = target as ItemDetails
                val route = argument as ItemModel
                ItemDetailsNav.navigate(
                    itemDetails,
                    route,
                    NavOptionsFactory.buildOptions(ItemRouteBuilder(itemDetails, 1)),
                    4
                )
            }
            // Opens the string argument as an ACTION_VIEW URI; Uri.parse throws
            // NullPointerException when the argument is null, so callers must pass a non-null URL.
            4 -> (target as Context).startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(argument as String?)
                )
            )
            5 -> (target as (PaymentMethods) -> Unit).invoke(
                argument as PaymentMethods
            )
            // Reads the model's text lazily at click time; when text() is null nothing is sent to
            // the URI handler. The second cast only changes the alias, since both names refer to
            // UriHandler.
            6 -> {
                val appConstants = target as AppConstants2
                val urlHolder = argument as UrlHolder
                appConstants.model().text()?.let {
                    (urlHolder as StringSink).accept(it)
                }
            }
            // Pager movement happens inside a coroutine on the given scope, so the action returns
            // immediately and the page change follows asynchronously; cancelling the scope drops
            // it.
            7 -> {
                val scope = target as CoroutineScope
                val pager = argument as QuestionPager
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    QuestionPagerSuspendLambda(pager, null),
                    3
                )
            }
            // Routes the flash-sale tap through the helper's click handling with the last flag set
            // to false, unlike kind 9, which hands the same item straight to a caller-supplied
            // lambda.
            8 -> {
                val textViewHelper = target as TextViewHelper
                val carouselItem = argument as FlashSalesItem
                TextViewHelper.handleItemClick(textViewHelper, carouselItem, false)
            }
            9 -> {
                val onItemClick = target as (FlashSalesItem) -> Unit
                val carouselItem = argument as FlashSalesItem
                onItemClick.invoke(carouselItem)
            }
            // A cancelled order only tracks a browse-other-bags event and opens nothing; any other
            // state opens the order. The banner is dismissed in every case.
            10 -> {
                val banner = target as OrderBanner
                val activity = argument as MainActivity
                val order = banner.order
                if (order.orderState == OrderState.CANCELLED) {
                    activity.viewModel.trackEvent(
                        AnalyticsEvent.ACTION_BROWSE_OTHER_BAGS,
                        null
                    )
                } else {
                    // An invitation id takes priority: when present, the order is opened by
                    // invitation id with a null order id, and the order id is used only when the
                    // invitation id is missing.
                    val invitationId = order.invitationId
                    if (invitationId != null) {
                        FragmentNavigator.openOrder(
                            activity.navigator,
                            null,
                            invitationId,
                            order.orderType ?: OrderType.MAGICBAG,
                            1
                        )
                    } else {
                        val orderId = order.orderId
                        FragmentNavigator.openOrder(
                            activity.navigator,
                            orderId,
                            null,
                            order.orderType ?: OrderType.MAGICBAG,
                            2
                        )
                    }
                }
                // Dismissal runs after the navigation call and requires binding to be non-null; a
                // null binding throws here, after the order screen has already been requested.
                activity.bannerManager.dismissBanner(activity.binding!!)
            }
            // Always opens the order by its order id, never by invitation id, with the same
            // MAGICBAG default as kind 10 when the order type is null.
            11 -> {
                val banner = target as CollectionSentBackBanner
                val activity = argument as MainActivity
                val orderId = banner.order.orderId
                FragmentNavigator.openOrder(
                    activity.navigator,
                    orderId,
                    null,
                    banner.order.orderType ?: OrderType.MAGICBAG,
                    2
                )
                activity.bannerManager.dismissBanner(activity.binding!!)
            }
            // Does nothing unless the banner is enabled and the current fragment is the discover
            // fragment; only then does it refresh discover content and start the confirm-email
            // coroutine.
            12 -> {
                val banner = target as ConfirmEmailBanner
                val activity = argument as MainActivity
                if (banner.enabled &&
                    activity.navigator.currentFragment() is FragmentDiscover
                ) {
                    // currentFragment() is called again rather than reusing the checked value, so
                    // this cast relies on the current fragment not changing between the two calls.
                    val fragment =
                        activity.navigator.currentFragment() as FragmentDiscover
                    fragment.refreshContent()
                    val viewModel = activity.viewModel
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        ConfirmEmailSuspendLambda(viewModel, null),
                        3
                    )
                }
            }
            // Chooses the camera target in priority order: the city guide's bounding box, then the
            // provider's last known location, then the stored last browsed position.
            13 -> {
                val fragment = target as CityInfoFragment
                val mapAdapter = argument as MapAdapter
                val cityGuide = fragment.cityGuide
                if (cityGuide != null) {
                    // The guide's south-east and north-west corners are copied into LatLngInfo
                    // values and wrapped in MapBounds before being converted to the Google Maps
                    // bounds type.
                    val southEast = LatLngInfo(
                        cityGuide.southEastLocation.latitude,
                        cityGuide.southEastLocation.longitude
                    )
                    val northWest = LatLngInfo(
                        cityGuide.northWestLocation.latitude,
                        cityGuide.northWestLocation.longitude
                    )
                    val bounds = MapBounds(southEast, northWest)
                    // This cast assumes the map adapter is the Google implementation; any other
                    // MapAdapter throws ClassCastException on the city-guide path only.
                    val googleMapAdapter = mapAdapter as GoogleMapAdapter
                    // A padding of 0 fits the bounds exactly to the map view edges.
                    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                        GoogleMapAdapter.toLatLngBounds(bounds),
                        0
                    )
                    googleMapAdapter.map.j(cameraUpdate)
                } else if (fragment.locationProvider().hasLocation()) {
                    // Animates to the fragment's last location at the provider's default zoom, so
                    // this branch moves smoothly rather than jumping.
                    val mapCenter = fragment.lastLocation
                    fragment.animateTo(mapCenter, fragment.locationProvider().defaultZoom())
                } else {
                    // Last browsed position, stored per user
                    val latitude = Double.fromBits(
                        UserSettings.preferences().getLong(
                            I0_2.j(UserSettings.userId().toString(), "lat_browse"),
                            0.0.toBits()
                        )
                    )
                    // Coordinates are stored as the raw bits of a Double in a Long preference;
                    // when a key is absent the default 0.0.toBits() decodes back to 0.0, so a user
                    // with no stored position gets latitude 0.0 and longitude 0.0.
                    val longitude = Double.fromBits(
                        UserSettings.preferences().getLong(
                            I0_2.j(UserSettings.userId().toString(), "lng_browse"),
                            0.0.toBits()
                        )
                    )
                    // The fallback also uses the provider's default zoom, so all three camera
                    // paths share the same zoom except the bounds path, where the zoom follows
                    // from the box.
                    val zoom = fragment.locationProvider().defaultZoom()
                    val location = LocationResult(
                        LatLngInfo(latitude, longitude), null, null, null, 14
                    )
                    // Moves the camera without animation, unlike the device-location branch, which
                    // animates.
                    MessageHandler.moveCameraTo(
                        fragment.mapAdapter,
                        location,
                        zoom,
                        4
                    )
                }
            }
            // Starts the order update only when the view model currently holds an order, but
            // always clears the dialog flag, so the dialog closes even when there is nothing to
            // update.
            14 -> {
                val activity = target as ManufacturerOrderActivity
                val dialogFlag = argument as MutableFlag
                val viewModel = activity.viewModel
                val order = viewModel.state.order.value as Order?
                if (order != null) {
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        UpdateHandler(viewModel, order, null),
                        3
                    )
                }
                dialogFlag.value = false
            }
            // The callback runs only when a network is available; otherwise a toast with the
            // connectivity heading is shown for Toast.LENGTH_LONG, which has the value 1, and the
            // callback is skipped.
            15 -> {
                val activity = target as ManufacturerOrderActivity
                val onConnected = argument as () -> Unit
                if (AuthBus.isNetworkAvailable(activity)) {
                    onConnected()
                } else {
                    val message = activity.getString(
                        R.string.txt_network_connectivity_error_heading
                    )
                    Toast.makeText(
                        activity,
                        message,
                        1
                    ).show()
                }
            }
            // Filters change notifications: the callback fires only for INVENTORY_CHANGED, and
            // every other notification type is ignored without feedback.
            16 -> {
                val changes = target as Changes
                val onInventoryChanged = argument as () -> Unit
                if (changes.type == UpdateNotificationType.INVENTORY_CHANGED) {
                    onInventoryChanged()
                }
            }
            // Passes the changes straight through, and a null argument is allowed here because
            // both the cast and the callback accept Changes?.
            17 -> (target as (Changes?) -> Unit).invoke(
                argument as Changes?
            )
            // Hands the flag to the order-flow coroutine on the caller's scope; the flag is read
            // or written inside that block, not here.
            18 -> CoroutineLauncher.launch(
                target as CoroutineScope,
                null,
                null,
                OrderFlowSuspendLambda(argument as MutableFlag, null),
                3
            )
            // Treats the survey as answered if any entry in selectedAnswers is true; every element
            // must be a Boolean or the cast inside any throws.
            19 -> {
                val surveyViewModel = target as PriceBreakdown
                val onSkip = argument as () -> Unit

                val answers =
                    (surveyViewModel.selectedAnswers.value as Iterable<*>).any { it as Boolean }
                if (answers) {
                    // Sends the indices of the true entries as the answers. For example,
                    // selections [false, true, true] give [1, 2], together with the current
                    // free-text value.
                    surveyViewModel.analyticsManager.trackEvent(
                        AnalyticsEvent.ACTION_ANSWER_BBM_SURVEY,
                        mapOf(
                            Pair(
                                AnalyticsAttribute.ANSWERS,
                                (surveyViewModel.selectedAnswers.value as Iterable<*>).mapIndexedNotNull { questionNumber, reason ->
                                    if (reason as Boolean) questionNumber else null
                                }
                            ),
                            Pair(
                                AnalyticsAttribute.FREE_TEXT_ANSWER,
                                surveyViewModel.freeTextAnswer.value
                            )
                        )
                    )
                } else {
                    // With no option selected, a skip event is sent without any free-text answer,
                    // even if free text was typed.
                    surveyViewModel.analyticsManager.trackEvent(AnalyticsEvent.ACTION_SKIP_BBM_SURVEY)
                }
                // The skip callback runs in both cases, so the screen closes whether or not the
                // user answered.
                onSkip.invoke()
            }
            20 -> {
                val surveyViewModel = target as NotRedeemedSurveyViewModel
                val onDone = argument as () -> Unit
                val analyticsManager = surveyViewModel.analyticsManager
                // Only selected entries produce labels, in list order. For example, [true, false,
                // true] yields "Discount wasn't attractive" and "Window too short", and any
                // selected index of 6 or more yields "Other".
                analyticsManager.trackEvent(
                    AnalyticsEvent.ACTION_ANSWER_REWARDS_NOT_REDEEMED_SURVEY,
                    mapOf(
                        Pair(
                            AnalyticsAttribute.ANSWERS,
                            // Each selected option index maps to its fixed analytics label
                            (surveyViewModel.selectedAnswers.value as Iterable<*>).mapIndexedNotNull { selectedQuestionIndex, isSelected ->
                                if (isSelected as Boolean) if (selectedQuestionIndex != 0) if (selectedQuestionIndex != 1) if (selectedQuestionIndex != 2) if (selectedQuestionIndex != 3) if (selectedQuestionIndex != 4) if (selectedQuestionIndex != 5) "Other" else "Didn't like experience" else "Didn't understand" else "Didn't  know" else "Window too short" else "Minimum purchase too high" else "Discount wasn't attractive" else null
                            }
                        ),
                        Pair(
                            AnalyticsAttribute.FREE_TEXT_ANSWER,
                            surveyViewModel.freeTextAnswer.value
                        )
                    )
                )
                // The done callback always runs after the event is sent, even when no option was
                // selected and the answer list is empty.
                onDone()
            }
            21 -> {
                val surveyViewModel = target as RedeemedSurveyViewModel
                val onDone = argument as () -> Unit
                val analyticsManager = surveyViewModel.analyticsManager
                // Unlike kind 20, this survey sends a single selected answer value as is, with no
                // index-to-label mapping, alongside the free text.
                analyticsManager.trackEvent(
                    AnalyticsEvent.ACTION_ANSWER_REWARDS_REDEEMED_SURVEY, mapOf(
                        Pair(AnalyticsAttribute.ANSWER, surveyViewModel.selectedAnswer.value),
                        Pair(
                            AnalyticsAttribute.FREE_TEXT_ANSWER,
                            surveyViewModel.freeTextAnswer.value
                        )
                    )
                )
                onDone()
            }
            // Assumes the bucket item is a BucketItemWrapper and opens the wrapped item; other
            // BucketItem types throw ClassCastException.
            22 -> {
                val rowView = target as BucketRowView2
                val bucketItem = argument as BucketItem
                rowView.openItem(
                    (bucketItem as BucketItemWrapper).item
                )
            }
            // The loading state is shown before the coroutine starts, so the UI signals work right
            // away; the suspend block receives the support request id.
            23 -> {
                val activity = target as ContactUsActivity
                val supportRequestId = argument as String
                activity.showLoading()
                val viewModel = activity.viewModel
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null, ContactUsSuspendLambda(
                        viewModel,
                        supportRequestId, null
                    ),
                    3
                )
            }
            // Shows the loader, hides the list, and clears the adapter before starting the
            // hidden-stores coroutine, so stale rows are not visible while the update for this
            // item runs.
            24 -> {
                val activity = target as HiddenStoresActivity
                val item = argument as BasicItem
                (activity.binding.loadingView as TGTGLoadingView).visibility = View.VISIBLE
                (activity.binding.recyclerView as RecyclerView).visibility = View.GONE
                val adapter = activity.adapter
                adapter.items.clear()
                // notifyDataSetChanged is needed after clearing the backing list directly, or the
                // RecyclerView would keep drawing the removed rows.
                adapter.notifyDataSetChanged()
                val viewModel = activity.viewModel
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null, HiddenStoresSuspendLambda(
                        viewModel,
                        item, null
                    ),
                    3
                )
            }
            // The delete request carries only the provider and card identifier, while the whole
            // saved method is passed to the coroutine as well, so the block can act on the method
            // after the request.
            25 -> {
                val activity = target as PaymentOptionsActivity
                val method = argument as SavedPaymentMethod
                val viewModel = activity.viewModel
                val deleteCardRequest = DeleteCardRequest(
                    method.paymentProvider, method.cardIdentifier
                )
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    PaymentSuspendLambda(
                        viewModel, deleteCardRequest,
                        method, null
                    ), 3
                )
            }
            // Navigates to the expired screen first and then starts loading related vouchers, so
            // the load runs while that screen is shown.
            26 -> {
                val itemDetails = target as ItemDetails
                val activity = argument as VoucherActivity
                itemDetails.navigateToRoute("screen_expired", null)
                val viewModel = activity.viewModel
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null, LoadRelatedVouchersSuspendLambda(
                        viewModel,
                        null
                    ),
                    3
                )
            }
            // Passes only the voucher id to the callback; kind 28 does the same for currency-based
            // vouchers, so both voucher types share one callback shape.
            27 -> {
                (target as (String?) -> Unit).invoke(
                    (argument as CountryBasedVoucher).id
                )
            }
            28 -> {
                (target as (String?) -> Unit).invoke(
                    (argument as CurrencyBasedVoucher).id
                )
            }
            else -> {
                // Reads the URL from the clicked span and opens it with the allergens information
                // title; when the builder has no activity, nothing happens.
                val alertDialogBuilder = target as AlertDialogBuilder
                val url = (argument as URLSpan).url
                alertDialogBuilder.activity?.let {
                    ActivityLauncher.openUrl(
                        it,
                        "allergensCustomUrl",
                        url,
                        R.string.allergens_information,
                        false,
                        48
                    )
                }
            }
        }
    }
}
