/*
 * Routes many UI callbacks through one function object. The integer type, fixed at construction,
 * picks a branch, and that branch casts the target, data and invoked value to the types it
 * expects. Branches bind list adapters, register navigation destinations, emit lazy list rows and
 * attach lifecycle observers. Others toggle favorites, show dialogs, tooltips and web views, and
 * record analytics and impressions. Nothing is stored beyond the three constructor values, so each
 * call works only on the objects passed in and on shared helpers such as UserSettings, AppHelpers
 * and ActivityLauncher. Because of the casts, a type paired with the wrong target, data or value
 * fails with ClassCastException when invoked, not when constructed.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.ImpressionSource
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.view.View
import android.webkit.URLUtil
import android.widget.PopupWindow
import android.widget.Toast
import androidx.compose.runtime.DisposableEffectResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import callbacks.CheckoutDismissCallback
import app.manufacturer.carousel.CarouselController
import helpcenter.HelpCenterViewModel as CategoryHandler
import checkoutsheet.CheckoutSheetFactory
import app.cityinfo.CityInfoFragment
import clusters.ClusterEvent
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.terms.TermsConsentView
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.npsratingview.NpsRatingView
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.item.response.ModularFeedAction
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.manufacturer.response.ItemDetailsFaqItem
import com.app.tgtg.model.remote.order.Order
import com.google.android.material.textfield.TextInputEditText
import app.support2.AppHelpers
import common.DateHelpers
import common.DiscoverFlag
import app.common.FeatureFlag
import app.binding.BucketItemsBinding
import app.binding.ItemDetailsBinding
import databinding.ToolbarBinding
import app.country.AlertDialogBuilder
import app.discover3.DiscoverFragment
import app.discover3.DiscoverSearchAction
import app.discover3.SearchFragment
import extensions.ContextExtensions
import app.itemlist.ImpressionElement
import feed.ModularFeedFragment
import feed.NpsRatingCallback
import app.filter.ui.FilterViewModel
import app.seltaria.FlashSaleAdapter
import app.favorites.item.ItemStateBinder
import seltaria.ItemActionListener
import helpers.CollectionHelpers
import app.item.card.ItemListAdapter
import app.item.card.ItemViewHolder
import com.app.tgtg.activities.itemview.modules.ModuleView
import com.app.tgtg.activities.itemview.modules.NearByStoresAdapter
import app.itemview.ItemViewClickListener
import itemview.ItemViewEntryPoint
import app.itemview.ItemViewHideRunnable
import app.itemview.ItemViewLayoutListener
import app.itemview.ItemViewModel
import app.di.ActivityLauncher
import mainnav.MainActivityCallback
import mainnav.OrderListCallback
import mainnav.RecommendedItemCallback
import app.map.GoogleMapAdapter
import app.navigation.NavigationActionHandler
import app.order.ui2.OrderDetailView
import popups.StoreCancellationPopup
import routes.DetailRoute
import routes.OverviewRoute
import routes.SummaryRoute
import screens.DeepLinkRoute
import screens.InfoRoute
import screens.ItemContentType
import screens.ItemRowContent
import app.order.screens.LazyItemRenderer
import screens.ListRoute
import app.compose.screens.ScreenContent
import screens.ScreenSingletons
import screens.SettingsRoute
import screens.StatefulScreenContent
import searchitems.EmptyResultsItem
import searchitems.SectionHeaderItem
import searchstate.SearchResultState
import storage.UserSettings

import java.util.Arrays
import o2.*
import q2.*
import G.*
import jc.*
import oc.*
import T.c
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * Types 0 through 28 have their own branch, and any other type falls into the last branch, which
 * builds a rating view. Most branches return Unit. Type 4 returns a DisposableEffectResult and the
 * last branch returns the new view, so a caller that uses the result must pair it with the
 * matching type.
 */
class UiActionHandler(val type: Int, val target: Any?, val data: Any?) : Function1<Any?, Any?> {
    /**
     * value is the argument of the current call. Click-style branches ignore it and use only
     * target and data.
     */
    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> {
                val bucket = target as DiscoverBucket
                val onItemClick = data as (Any?) -> Any?
                val binding = value as BucketItemsBinding
                val items = bucket.items
                // Only Item entries of the bucket are kept, and a null items list gives an empty
                // list. When the list is empty nothing is bound, so the RecyclerView keeps
                // whatever adapter and padding it already had.
                val list: ArrayList<Item> = if (items != null) ArrayList(items.filterIsInstance<Item>()) else ArrayList()
                if (CollectionHelpers.isNotNullOrEmpty(list)) {
                    // The adapter's click callback wraps the onItemClick passed as data, so taps
                    // on nearby stores reach the caller's handler.
                    val adapter = NearByStoresAdapter(list, UiItemCallback(0, onItemClick))
                    binding.rvItems.adapter = adapter
                    // Horizontal padding differs by side: 16 dp at the start and 12 dp at the end,
                    // converted to pixels for setPadding, with zero top and bottom.
                    val paddingStart = AppHelpers.dpToPx(16)
                    val paddingEnd = AppHelpers.dpToPx(12)
                    binding.rvItems.setPadding(paddingStart, 0, paddingEnd, 0)
                }
                Unit
            }
            1 -> {
                val sheetState = target as T.X1_2
                val onDismiss = data as () -> Any?
                if (!sheetState.c()) {
                    onDismiss()
                }
                Unit
            }
            2 -> {
                // Registers the destinations of the navigation graph.
                val navController = target as o2.T_2
                val screenState = data as W.o0_2
                val graphBuilder = value as o2.P_2
                // Each destination's content is built by e0.b_2 from its own integer key and a
                // content object. The content objects share navController, and screenState where
                // present, and differ only by the index they receive.
                val overviewContent = e0.b_2(true, 432435788, StatefulScreenContent(navController, screenState, 0))
                val overviewDestination = q2.j_2(graphBuilder.g.b(q2.i_2::class.java) as q2.i_2, OverviewRoute::class, emptyMap(), overviewContent)
                overviewDestination.i = null
                overviewDestination.j = null
                overviewDestination.k = null
                overviewDestination.l = null
                overviewDestination.m = null
                graphBuilder.d(overviewDestination)
                val detailContent = e0.b_2(true, 545498357, StatefulScreenContent(navController, screenState, 1))
                // graphBuilder.g is read once here and reused for every remaining destination.
                // Each destination is built from the q2.i_2 instance that provider.b returns for
                // that class.
                val provider = graphBuilder.g
                val detailDestination = q2.j_2(provider.b(q2.i_2::class.java) as q2.i_2, DetailRoute::class, emptyMap(), detailContent)
                detailDestination.i = null
                detailDestination.j = null
                detailDestination.k = null
                detailDestination.l = null
                detailDestination.m = null
                graphBuilder.d(detailDestination)
                val summaryContent = e0.b_2(true, 60553108, StatefulScreenContent(navController, screenState, 2))
                val summaryDestination = q2.j_2(provider.b(q2.i_2::class.java) as q2.i_2, SummaryRoute::class, emptyMap(), summaryContent)
                summaryDestination.i = null
                summaryDestination.j = null
                summaryDestination.k = null
                summaryDestination.l = null
                summaryDestination.m = null
                graphBuilder.d(summaryDestination)
                val listContent = e0.b_2(true, -424392141, ScreenContent(navController, 0))
                val listDestination = q2.j_2(provider.b(q2.i_2::class.java) as q2.i_2, ListRoute::class, emptyMap(), listContent)
                listDestination.i = null
                listDestination.j = null
                listDestination.k = null
                listDestination.l = null
                listDestination.m = null
                graphBuilder.d(listDestination)
                // The info destination reuses the content held in ScreenSingletons rather than a
                // new wrapper, so it receives neither navController nor screenState.
                val infoContent = ScreenSingletons.staticScreenContent
                val infoDestination = q2.j_2(provider.b(q2.i_2::class.java) as q2.i_2, InfoRoute::class, emptyMap(), infoContent)
                infoDestination.i = null
                infoDestination.j = null
                infoDestination.k = null
                infoDestination.l = null
                infoDestination.m = null
                graphBuilder.d(infoDestination)
                val settingsContent = e0.b_2(true, -1394282639, ScreenContent(navController, 1))
                val settingsDestination = q2.j_2(provider.b(q2.i_2::class.java) as q2.i_2, SettingsRoute::class, emptyMap(), settingsContent)
                settingsDestination.i = null
                settingsDestination.j = null
                settingsDestination.k = null
                settingsDestination.l = null
                settingsDestination.m = null
                graphBuilder.d(settingsDestination)
                // The deep-link DSL is filled by running NavigationActionHandler(4) on it. If that
                // leaves b null, IllegalStateException is thrown here. At that point the six
                // earlier destinations are already added to graphBuilder, but the deep-link
                // destination is not.
                val deepLinkBuilder = NavigationActionHandler(4)
                val deepLinkDsl = o2.H_2()
                deepLinkBuilder.invoke(deepLinkDsl)
                val uriPattern = deepLinkDsl.b
                if (uriPattern == null) {
                    throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                }
                val linkBuilder = deepLinkDsl.a
                linkBuilder.a = uriPattern
                // Exactly one deep link is built, from the pattern and two nulls. The loop below
                // adds it to the destination's e list before d registers the destination.
                val deepLinks = listOf(o2.E_2(linkBuilder.a, null, null))
                val deepLinkContent = e0.b_2(true, -1879227888, ScreenContent(navController, 2))
                val deepLinkDestination = q2.j_2(provider.b(q2.i_2::class.java) as q2.i_2, DeepLinkRoute::class, emptyMap(), deepLinkContent)
                for (deepLink in deepLinks) {
                    deepLinkDestination.e.add(deepLink)
                }
                deepLinkDestination.i = null
                deepLinkDestination.j = null
                deepLinkDestination.k = null
                deepLinkDestination.l = null
                deepLinkDestination.m = null
                graphBuilder.d(deepLinkDestination)
                Unit
            }
            3 -> {
                val itemsState = target as W.v1_2<*>
                val activity = data as Activity
                val listScope = value as G.x_2
                // The list is read from the state once, so the item count, the key lookup and the
                // content-type lookup all see the same snapshot during this call.
                val items = itemsState.value as List<*>
                val keySelector = NavigationActionHandler(7)
                val size = items.size
                val keyFactory = LazyItemRenderer(0, items, keySelector)
                val contentTypeFactory = LazyItemRenderer(1, items, ItemContentType)
                val itemContent = ItemRowContent(items, 0, activity)
                (listScope as G.i_2).d(size, keyFactory, contentTypeFactory, e0.b_2(true, -632812321, itemContent))
                Unit
            }
            4 -> {
                val owner = target as LifecycleOwner
                val onEvent = data as (LifecycleOwner, Lifecycle.Event) -> Unit
                // Each lifecycle event of owner is forwarded to onEvent together with its source.
                val observer = LifecycleEventObserver { source, event -> onEvent(source, event) }
                owner.lifecycle.addObserver(observer)
                // The returned result removes the same observer on dispose. Without it, every new
                // effect would add another observer and events would be delivered more than once.
                object : DisposableEffectResult {
                    override fun dispose() {
                        owner.lifecycle.removeObserver(observer)
                    }
                }
            }
            5 -> {
                val listener = target as ItemActionListener
                val item = data as FlashSalesItem
                // The tapped flash-sale item goes straight to the listener's onItemClick.
                listener.onItemClick.invoke(item)
                Unit
            }
            6 -> {
                val adapter = target as FlashSaleAdapter
                val item = data as FlashSalesItem
                // clickConsumer may be null, in which case the tap is ignored.
                adapter.clickConsumer?.accept(item)
                Unit
            }
            7 -> {
                val activity = target as HelpCenterActivity
                val navHostFragment = data as NavHostFragment
                // The controller comes from the host fragment. The activity finishes only when r()
                // on that controller returns false.
                val navController = navHostFragment.n()
                if (!navController.r()) {
                    activity.finish()
                }
                Unit
            }
            8 -> {
                val clusterEvent = target as ClusterEvent
                val categoryHandler = data as CategoryHandler
                val listScope = value as G.x_2
                // One lazy row is emitted per cluster entry. Every row's content comes from
                // UiComposableContent type 2, built with the same clusterEvent and
                // categoryHandler.
                val count = clusterEvent.entries.size
                val rowContent = UiComposableContent(2, clusterEvent, categoryHandler)
                A.p_2.q(listScope, count, e0.b_2(true, 1020192730, rowContent))
                Unit
            }
            9 -> {
                val activity = target as ItemViewActivity
                val viewModel = data as ItemViewModel
                // The item is force-unwrapped, so this branch needs the view model's item to be
                // loaded already; a null value throws.
                val item = viewModel.item.value!! as BasicItem
                // In the bottom-nav layout, further setup waits for a global layout pass on
                // bottomNav through ItemViewLayoutListener. The favorites tooltip and the
                // widget-open tracking below are skipped in that path.
                if (AppHelpers.usesBottomNavLayout(item)) {
                    val binding = activity.binding
                    val bottomNav = binding.bottomNav
                    bottomNav.viewTreeObserver.addOnGlobalLayoutListener(ItemViewLayoutListener(bottomNav, binding, activity, 0))
                } else {
                    // The tooltip is about adding to favorites, so it is considered only when the
                    // item is not already a favorite.
                    val addingToFavorites = !item.favorite
                    val currentTime = System.currentTimeMillis()
                    var toolTipShown = false
                    if (addingToFavorites) {
                        val preferences = UserSettings.preferences()
                        // The last-shown time is stored under a key that includes the current user
                        // id. The tooltip shows again only after more than 7 days, which is
                        // 604,800,000 ms. A missing key reads as 0, so a first visit always
                        // qualifies.
                        if (currentTime - preferences.getLong("${UserSettings.currentUserId()}_addToFavoritesToolTipShownItemView", 0L) > TimeUnit.DAYS.toMillis(7L)) {
                            val shownAt = System.currentTimeMillis()
                            // The timestamp is saved before the animation starts. A second run
                            // within 7 days therefore finds a recent value and hides the tooltip
                            // instead.
                            UserSettings.preferences().edit().putLong("${UserSettings.currentUserId()}_addToFavoritesToolTipShownItemView", shownAt).apply()
                            val toolTip = activity.binding.toolTipLayout.toolTip as ConstraintLayout
                            // The tooltip starts fully transparent and 20 px above its place.
                            // After a 1000 ms delay it fades in and slides down over 400 ms, about
                            // 1400 ms in total, and then ItemViewHideRunnable runs.
                            toolTip.alpha = 0f
                            toolTip.translationY = -20f
                            toolTip.visibility = View.VISIBLE
                            val animator = toolTip.animate()
                            animator.setDuration(400L)
                            animator.alpha(1f)
                            animator.translationY(0f)
                            animator.setStartDelay(1000L)
                            animator.withEndAction(ItemViewHideRunnable(toolTip, 0))
                            animator.start()
                            toolTipShown = true
                        }
                    }
                    // Every path that did not show the tooltip hides it, including items that are
                    // already favorites and items whose tooltip was shown within the last 7 days.
                    if (!toolTipShown) {
                        val toolTip = activity.binding.toolTipLayout.toolTip as ConstraintLayout
                        toolTip.visibility = View.GONE
                    }
                    val enterFrom = activity.viewModel.enterFrom()
                    // Widget-open tracking fires only when the enter-from value equals the WIDGET
                    // entry point key. A null value never matches.
                    if (enterFrom != null && enterFrom == ItemViewEntryPoint.WIDGET.key()) {
                        activity.viewModel.widgetEvents.trackOpened()
                    }
                }
                // This runs in both layout paths. The animated dynamic-pricing icon is made
                // visible and clickable only when dynamic price info is present; otherwise its
                // visibility is left untouched.
                if (item.information.dynamicPriceInfo != null) {
                    activity.binding.priceView.ivDynamicPricingAnimated.visibility = View.VISIBLE
                    activity.binding.priceView.ivDynamicPricingAnimated.setOnClickListener(ItemViewClickListener(activity, 4))
                }
                val origin = activity.viewModel.trackingOrigin()
                val itemViewModel = activity.viewModel
                // An impression with source DETAIL and the view model's tracking origin is built
                // and tracked each time this branch runs.
                val impression = itemViewModel.impressionHelper.createItemImpression(item, ImpressionSource.DETAIL, origin = origin)
                itemViewModel.impressionTracker.track(impression)
                Unit
            }
            10 -> {
                val listener = target as ModuleView
                val view = data as DescriptionModuleView
                val activity = listener as ItemViewActivity
                // The need-to-know analytics event is skipped when the screen was entered with
                // enter_from equal to "donation". The allergens dialog below is shown in either
                // case.
                if ("donation" != activity.viewModel.savedStateHandle.get("enter_from") as String?) {
                    val item = activity.viewModel.item.value as BasicItem?
                    val needToKnowTypes = ArrayList<String>()
                    // A weCare of true adds "Allergens", false adds "Surprise", and null, or a
                    // null item or store, adds nothing.
                    val weCare = item?.store?.weCare
                    if (weCare != null) {
                        needToKnowTypes.add(if (weCare) "Allergens" else "Surprise")
                    }
                    val packagingOption = item?.information?.packagingOption
                    if (packagingOption != null) {
                        // Packaging options other than the three listed add no tag.
                        when (packagingOption) {
                            PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY -> {
                                needToKnowTypes.add("Bag_Fee")
                            }
                            PackagingOptions.ADDITIONAL_CHARGES_MANDATED -> {
                                needToKnowTypes.add("Bag_Fee_Mandated")
                            }
                            PackagingOptions.MUST_BRING_PACKAGING -> {
                                needToKnowTypes.add("Container_Required")
                            }
                            else -> {}
                        }
                    }
                    // "Future_Item" is added only when a pickup interval exists and its start lies
                    // in the future.
                    if (item?.pickupInterval != null && DateHelpers.isInFuture(item.pickupInterval.intervalStart)) {
                        needToKnowTypes.add("Future_Item")
                    }
                    val itemViewModel = activity.viewModel
                    // The item is read again for the ITEM_TYPE attribute; a null item gives a null
                    // attribute value.
                    val trackedItem = activity.viewModel.item.value as BasicItem?
                    itemViewModel.trackEvent(
                        AnalyticsEvent.SCREEN_NEED_TO_KNOW,
                        mapOf(
                            Pair(AnalyticsAttribute.SOURCE, "Item_View"),
                            Pair(AnalyticsAttribute.KNOW_TYPE, needToKnowTypes),
                            Pair(AnalyticsAttribute.ITEM_TYPE, trackedItem?.itemTypeForTrackingValue())
                        )
                    )
                }
                // The dialog needs an Activity found from the view's context. Without one, nothing
                // is shown, although the analytics above may already have been sent.
                val hostActivity = ContextExtensions.findActivity(view.context) as Activity?
                val url = view.item?.information?.allergensInfo?.url
                val description = view.item?.information?.allergensInfo?.description
                // When allergensInfo has no title, a string resource is used instead.
                val title = view.item?.information?.allergensInfo?.title ?: view.context.getString(2132017197)
                // The message is picked in order. A non-empty description wins. Otherwise a
                // non-empty url is split into an opening anchor tag and a closing tag, and both
                // are formatted into a template chosen by charity type; for a url of x, the
                // arguments are <a href='x'> and </a>. Otherwise plain text, also chosen by
                // charity type, is used.
                val message: String?
                if (description != null && description.length != 0) {
                    message = view.item?.information?.allergensInfo?.description
                } else if (url != null && url.length != 0) {
                    val template = view.resources.getString(if (view.item?.itemType == ItemType.CHARITY) 2132017194 else 2132017196)
                    message = String.format(template, "<a href='$url'>", "</a>")
                } else {
                    message = view.resources.getString(if (view.item?.itemType == ItemType.CHARITY) 2132017193 else 2132017195)
                }
                if (hostActivity != null) {
                    val dialog = AlertDialogBuilder(hostActivity)
                    dialog.title = title
                    dialog.animationFile = "star.json"
                    // hasLinks depends only on whether url is non-empty. It stays true even when
                    // the description is used as the message.
                    dialog.hasLinks = !(url == null || url.length == 0)
                    dialog.message = message
                    dialog.setButtonText(2132017191)
                    dialog.show()
                }
                Unit
            }
            11 -> {
                val view = target as DescriptionModuleView
                val link = data as String
                val context = view.context
                val uri = Uri.parse(link)
                // The link is opened with a plain VIEW intent started from the view's own context.
                context.startActivity(Intent("android.intent.action.VIEW", uri))
                Unit
            }
            12 -> {
                val activity = target as EmailCodeAccessActivity
                val codeInput = data as TextInputEditText
                val text = value as Editable
                // Verification starts once the edited text has 6 or more characters, and shorter
                // input does nothing. The code sent is read from codeInput, not from text. The
                // progress bar is shown before the request, and the keyboard is hidden after it.
                if (text.length > 5) {
                    activity.binding!!.progressBar.visibility = View.VISIBLE
                    activity.viewModel.verifyCode(codeInput.text.toString())
                    AppHelpers.hideKeyboard(activity)
                }
                Unit
            }
            13 -> {
                val popup = target as PopupWindow
                val activity = data as EmailCodeAccessActivity
                // The popup is dismissed before back navigation runs, so it is not left attached
                // to a closing screen.
                popup.dismiss()
                activity.onBackPressedDispatcher.onBackPressed()
                Unit
            }
            14 -> {
                val consentView = target as TermsConsentView
                val activity = data as Activity
                val url = value as String
                // Without a country, nothing can be opened and a long toast is shown. With a
                // country but no network, a different long toast is shown.
                if (consentView.country == null) {
                    Toast.makeText(consentView.context, 2132019343, Toast.LENGTH_LONG).show()
                } else {
                    val context = consentView.context
                    if (AppHelpers.isNetworkAvailable(context)) {
                        // The url is compared with the country's privacy and terms urls. A url
                        // equal to neither opens nothing and shows no message.
                        if (url == consentView.country!!.privacyUrl) {
                            ActivityLauncher.openWebView(activity, "privacy", url, 2132019572)
                        } else if (url == consentView.country!!.termsUrl) {
                            ActivityLauncher.openWebView(activity, "termsAndConditions", url, 2132019573)
                        }
                    } else {
                        Toast.makeText(consentView.context, 2132018037, Toast.LENGTH_LONG).show()
                    }
                }
                Unit
            }
            15 -> {
                val activity = target as MainActivity
                val order = data as Order
                activity.dismissOrderPopup()
                // An invitation id takes priority over the order id. Either way the order popup is
                // dismissed first and the order type is passed along.
                if (order.invitationId != null) {
                    activity.navigator.openOrder(invitationId = order.invitationId, orderType = order.orderType)
                } else {
                    activity.navigator.openOrder(orderId = order.orderId, orderType = order.orderType)
                }
                Unit
            }
            16 -> {
                val activity = target as MainActivity
                val orders = data as List<*>
                val item = value as BasicItem
                val popupQueue = activity.popupQueue
                // orders[0] is read, so the list must not be empty. Only the first order appears
                // in the popup and is reported to onOrderPopupShown, while the whole list goes to
                // OrderListCallback.
                val order = orders[0] as BriefOrder
                val onDismiss = MainActivityCallback(activity, 3)
                val onOpenOrder = OrderListCallback(activity, orders, 1)
                val featureFlags = activity.viewModel.featureFlags
                val flagValue = featureFlags.stringValue(FeatureFlag.APP_CC_STORE_CANCEL_RECOMMENDATIONS)
                // Recommendations show only when the flag string exists and matches the
                // SHOW_RECOMMENDATION key; a missing flag gives false.
                val showRecommendation = if (flagValue != null) AppHelpers.matchesValue(flagValue, DiscoverFlag.SHOW_RECOMMENDATION.key()) else false
                val onItemClick = RecommendedItemCallback(item, activity, 1)
                popupQueue.add(StoreCancellationPopup(order, onDismiss, onOpenOrder, showRecommendation, item, onItemClick))
                // The popup is queued first, and then the queue is released with this label and
                // the high-priority flag read from the view model.
                val highPriority = activity.viewModel.hasHighPriorityPopup()
                activity.popupQueue.release("end high prio // Order change", highPriority)
                activity.viewModel.onOrderPopupShown(orders[0] as BriefOrder)
                Unit
            }
            17 -> {
                val fragment = target as CityInfoFragment
                val position = data as LatLngInfo
                val bitmap = value as Bitmap?
                if (bitmap != null) {
                    // A null bitmap is ignored. The marker is added only while the position is
                    // still in markerPositions, so a bitmap that arrives after its position was
                    // removed draws nothing.
                    if (fragment.markerPositions.containsKey(position)) {
                        val mapAdapter = fragment.mapAdapter
                        val context = fragment.requireContext()
                        (mapAdapter as GoogleMapAdapter).addMarker(position, bitmap, context)
                    }
                }
                Unit
            }
            18 -> {
                val cardBinder = target as ItemListAdapter
                val holder = data as ItemViewHolder
                val item = cardBinder.item!!
                // The icon shows the toggled state at once, but item.favorite is not changed here.
                // The item goes to onFavoriteClick with its old value, unlike type 21.
                holder.favoriteIcon.setIsFavorite(!item.favorite, true)
                cardBinder.onFavoriteClick.invoke(item)
                Unit
            }
            19 -> {
                val toolbarBinding = target as ToolbarBinding
                val fragment = data as DiscoverFragment
                // The tooltip view is hidden and the fragment is notified with 0. tooltipDismissed
                // is then set in the view model state, so the dismissal is kept outside the view.
                toolbarBinding.tooltip.visibility = View.GONE
                fragment.onTooltipClosed(0)
                fragment.viewModel.state.tooltipDismissed = true
                Unit
            }
            20 -> {
                val noResults = target as Ref.BooleanRef
                val fragment = data as SearchFragment
                val results = value as ArrayList<jc.g_2>
                // noResults is a flag shared with the caller. When it is set, the error shown
                // depends on the active filter first, then on the active search, and otherwise on
                // the current location.
                if (noResults.element) {
                    val searchFilter = (fragment.filterState.value as FilterViewModel).state.searchFilter
                    if (searchFilter.isFilterOn) {
                        val action = DiscoverSearchAction(fragment, 3)
                        fragment.showError(GenericErrors.NoResultWithDiscoverSearchAndFilters(action))
                    } else if (searchFilter.isSearchOn) {
                        val action = DiscoverSearchAction(fragment, 4)
                        fragment.showError(GenericErrors.NoResultWithDiscoverSearch(action))
                    } else {
                        fragment.showError(GenericErrors.NoResultsWithCurrentLocation)
                    }
                    fragment.resultState().setValue(SearchResultState.NO_RESULTS)
                } else {
                    // Page 1 replaces the content: m.b() runs before any results are added. Later
                    // pages only append their results.
                    val currentPage = fragment.currentPage
                    val fastAdapter = fragment.fastAdapter
                    if (currentPage == 1) {
                        fastAdapter.m.b()
                        // An empty first page shows a single EmptyResultsItem in the list rather
                        // than the error view, and its state becomes FEW_RESULTS.
                        if (results.isEmpty()) {
                            val emptyTitle = fragment.getString(2132017877)
                            val emptyBody = fragment.getString(2132017876)
                            val emptyItems = arrayOf<jc.g_2>(EmptyResultsItem(emptyTitle, emptyBody))
                            val itemAdapter = fastAdapter.m
                            itemAdapter.a(Arrays.asList(*emptyItems))
                        } else {
                            fastAdapter.m.a(results)
                            // A header is added only when there are at least 5 results. Since
                            // insertPosition is min(4, size), it is always 4 here; with 10
                            // results, the header lands at index 4, before the fifth result.
                            if (results.size >= 5) {
                                // Inserts the section header after the first results.
                                val insertPosition = Math.min(4, results.size)
                                val headerTitle = fragment.getString(2132018188)
                                val headerItems = arrayOf<jc.g_2>(SectionHeaderItem(headerTitle, 2131231108))
                                val itemAdapter = fastAdapter.m
                                val intercepted = itemAdapter.d(Arrays.asList(*headerItems))
                                if (itemAdapter.e) {
                                    jc.e_2.u0.i(intercepted)
                                }
                                if (intercepted.size > 0) {
                                    // The insert index is shifted back by preItemCount, the value
                                    // itemAdapter.a gives for itemAdapter.b. The owner's g call
                                    // receives the unshifted position and the number of inserted
                                    // items, and nothing is inserted when intercepted is empty.
                                    val preItemCount = itemAdapter.a.d(itemAdapter.b)
                                    val itemList = itemAdapter.c as oc.b_2
                                    itemList.b.addAll(insertPosition - preItemCount, intercepted)
                                    val owner = itemList.a
                                    if (owner != null) {
                                        owner.g(insertPosition, intercepted.size)
                                    }
                                    itemAdapter.e(intercepted)
                                }
                            }
                        }
                    } else {
                        fastAdapter.m.a(results)
                    }
                    val binding = fragment.binding!!
                    (binding.resultsContainer as ConstraintLayout).visibility = View.VISIBLE
                    (binding.rvResults as RecyclerView).visibility = View.VISIBLE
                    // On any page with results, the container and list are made visible,
                    // footerAdapter.b() runs and the error view is hidden, clearing an earlier
                    // no-results state.
                    fragment.footerAdapter.b()
                    val errorBinding = fragment.binding!!
                    (errorBinding.errorView as GenericErrorView).visibility = View.GONE
                    // The state depends only on this page's results. For example, 5 results give
                    // FEW_RESULTS with a header, 6 give FULL_RESULTS, and 0 give FEW_RESULTS.
                    fragment.resultState().setValue(if (results.size <= 5) SearchResultState.FEW_RESULTS else SearchResultState.FULL_RESULTS)
                }
                Unit
            }
            21 -> {
                val item = target as FlashSalesItem
                val binder = data as ItemStateBinder
                // The item's favorite flag is flipped first, so the icon and onFavoriteToggled
                // both see the new value.
                item.favorite = !item.favorite
                binder.binding.favoriteIcon.setIsFavorite(item.favorite, true)
                binder.listener.onFavoriteToggled(item)
                Unit
            }
            22 -> {
                val fragment = target as ModularFeedFragment
                val element = data as ImpressionElement
                if (value as Boolean) {
                    // An impression is recorded only when value is true. It is keyed by the
                    // element id as a string, with the section key as the value, or an empty
                    // string when there is no section; a repeated id overwrites the earlier entry.
                    fragment.trackedImpressions.put(element.id.toString(), element.section?.key ?: "")
                }
                Unit
            }
            23 -> {
                val binding = target as ItemDetailsBinding
                val activity = data as ManufacturerItemDetailsActivity
                // The reserve button and canReserve are both cleared before checkout is prepared,
                // so another tap cannot start a second checkout while this one is open.
                binding.btnReserve.isEnabled = false
                activity.viewModel.canReserve = false
                activity.prepareCheckout()
                val item = activity.viewModel.item.value as ManufacturerItem?
                if (item != null) {
                    // The sheet is created only for a loaded item. It receives enter_from and
                    // fillerType from the saved state plus a return scheme. Its dismiss callback
                    // gets the binding, and the sheet is shown under the tag "CHECKOUT".
                    CheckoutSheetFactory.newInstance(
                        item,
                        activity.viewModel.savedStateHandle.get("enter_from") as String?,
                        "adyencheckout://itemview.app.example",
                        activity.viewModel.savedStateHandle.get("fillerType") as String?,
                        onDismiss = CheckoutDismissCallback(binding, 2)
                    ).show(activity.supportFragmentManager, "CHECKOUT")
                }
                Unit
            }
            24 -> {
                val activity = target as ManufacturerItemDetailsActivity
                val title = data as String
                // A fixed address is opened with the passed title as the page title and no title
                // resource.
                ActivityLauncher.openWebView(activity, "faqItemManufacturer", "https://www.findsmiley.dk/1248444", null, true, title)
                Unit
            }
            25 -> {
                val activity = target as ManufacturerItemDetailsActivity
                val faqItem = data as ItemDetailsFaqItem
                // Each FAQ event id is stored at most once, and a null id is never stored.
                if (!activity.trackedFaqEventIds.contains(faqItem.eventId)) {
                    val eventId = faqItem.eventId
                    if (eventId != null) {
                        activity.trackedFaqEventIds.add(eventId)
                    }
                }
                val linkUrl = faqItem.linkUrl
                var question = faqItem.question
                // Without network, a short toast is shown. With network, an invalid link does
                // nothing, and a missing question falls back to the same string resource that is
                // passed as the title resource.
                if (AppHelpers.isNetworkAvailable(activity)) {
                    if (URLUtil.isValidUrl(linkUrl)) {
                        if (question == null) {
                            question = activity.getString(2132018203)
                        }
                        ActivityLauncher.openWebView(activity, "faqItemManufacturer", linkUrl, 2132018203, true, question)
                    }
                } else {
                    Toast.makeText(activity, 2132018037, Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            26 -> {
                val carousel = target as CarouselController
                val action = data as ModularFeedAction
                val listener = carousel.actionListener
                val actionData = action.actionData
                val feedFragment = listener as ModularFeedFragment
                // Actions without actionData are ignored.
                if (actionData != null) {
                    // rootFeedKey is set only on the first nested open, so it keeps the outermost
                    // feed key through deeper opens.
                    if (feedFragment.rootFeedKey == null) {
                        feedFragment.rootFeedKey = feedFragment.feedKey
                    }
                    val binding = feedFragment.binding!!
                    val layoutManager = binding.rvFeed.layoutManager
                    // The scroll state is captured from the layout manager before openFeed runs; a
                    // null layout manager stores null. The nested and reload flags are set at the
                    // same time.
                    feedFragment.savedScrollState = layoutManager?.onSaveInstanceState()
                    feedFragment.isNestedFeed = true
                    feedFragment.shouldReload = true
                    feedFragment.openFeed(actionData)
                }
                Unit
            }
            27 -> {
                val code = target as String
                val activity = data as CharityOrderActivity
                // The code is copied into the note only when it has 5 or more characters and the
                // note holds 4 or fewer. For example, code 12345 with an empty note fills the
                // note, but a note the user already typed longer than that is kept.
                if (code.length > 4) {
                    if (activity.binding.noteLayout.noteInput.text.toString().length <= 4) {
                        activity.binding.noteLayout.noteInput.setText(code)
                    }
                }
                Unit
            }
            28 -> {
                val orderView = target as OrderDetailView
                val message = data as String
                // The view's context is cast to Activity because the dialog builder takes an
                // Activity; a non-Activity context throws.
                val context = orderView.context as Activity
                val dialog = AlertDialogBuilder(context)
                dialog.setTitle(2132018201)
                dialog.message = message
                dialog.setButtonText(2132017191)
                dialog.show()
                Unit
            }
            else -> {
                // This branch handles any type not listed above. value must be a Context, and the
                // bound NpsRatingView is returned to the caller rather than Unit. bind starts at 0
                // with a callback holding the options and the activity.
                val options = target as List<*>
                val activity = data as ManufacturerOrderActivity
                val context = value as Context
                val ratingView = NpsRatingView(context, null)
                ratingView.bind(options, 0, NpsRatingCallback(options, activity))
                ratingView
            }
        }
    }
}
