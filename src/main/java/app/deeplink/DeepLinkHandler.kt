/*
 * Implements one function value whose behaviour is fixed by the integer kind given at
 * construction. Each call casts the stored payload and the argument to the types that kind
 * expects, performs one side effect and returns Unit; kind 0 is the exception and returns whatever
 * its handler returns. Most kinds treat the argument as the current Activity and navigate from it.
 * They either build an Intent with extras and start it with ActivityTransitions options, or
 * delegate to ActivityLauncher or AlertBuilder. Several kinds fall back to AlertBuilder with
 * showDialog false when an id string is empty.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.AttributionSource
import app.common.ActivityTransitions
import app.common.AlertBuilder
import app.common.AlertType
import app.common.NavigationDestination
import app.compose.screens.EntryPoint
import app.compose.screens.ArticleHandler
import app.compose.screens.ItemSaveJob
import app.config.BuildConfig
import app.coroutines.Coroutines
import app.deeplink2.BadgePayload
import app.deeplink2.BrowseBucketPayload
import app.deeplink2.BrowseDeepLinkPayload
import app.deeplink2.BucketPayload
import app.deeplink2.ContactPayload
import app.deeplink2.DialogFlagPayload
import app.deeplink2.DiscoverPayload
import app.deeplink2.FavoritesPayload
import app.deeplink2.SeltaRiaItemPayload
import app.deeplink2.SeltaRiaPayload
import app.deeplink2.InvitationIdPayload
import app.deeplink2.InvitationPayload
import app.deeplink2.ItemDeepLinkPayload
import app.deeplink2.MapListPayload
import app.deeplink2.ManufacturerItemPayload
import app.deeplink2.ManufacturerPayload
import app.deeplink2.OrderNavPayload
import app.deeplink2.OrderPayload
import app.deeplink2.ProfilePayload
import app.deeplink2.RatingDeepLink
import app.deeplink2.RatingOrderPayload
import app.deeplink2.SplashPayload
import app.deeplink2.StoreDetailCollaborationDeepLink
import app.deeplink2.StoreDetailDeepLink
import app.deeplink2.VoucherDeepLink
import app.di.ActivityLauncher
import app.itemview.ItemViewSource
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.charity.legacy.CharityDocumentsActivity
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.activities.tabprofile.impact.orderList.OrderListActivity
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.StoreId
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.Item
import app.component.AppComponent
import app.contactus.ContactReason
import app.contactus.ContactSubReason
import app.contactus.ContactUsEntryData
import app.contactus.UserType
import app.coroutines.CoroutineScopeHolder
import java.io.IOException

// Runs one of several actions picked by [kind]; [payload] carries the data that action needs.
class DeepLinkHandler(val payload: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Each branch first casts payload and p1 with as, so a payload or argument of the wrong type
     * for the kind throws ClassCastException before any side effect runs. The bare casts also
     * smart-cast both variables for the lines that follow in the branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The only branch whose return value is passed through: getSDKAppID.handle receives
            // the payload as BuildConfig and the argument as CoroutineScopeHolder.
            0 -> getSDKAppID.handle(payload as BuildConfig, p1 as CoroutineScopeHolder)
            1 -> {
                // The IOException argument is only type-checked and never read; the branch records
                // the failure by setting hasIoError on the AppComponent payload.
                payload as AppComponent
                p1 as IOException
                payload.hasIoError = true
                Unit
            }
            2 -> {
                payload as ArticleHandler
                val item = p1 as Item
                // The save runs as a coroutine in the view model's scope, so invoke returns before
                // ItemSaveJob completes; the null third argument is passed as is.
                Coroutines.launch(payload.viewModelScope, ItemSaveJob(payload, item, null))
                Unit
            }
            3 -> {
                payload as Context
                p1 as StoreInformation
                val storeLocation = p1.storeLocation
                // Directions open only when both a street address and coordinates are present;
                // otherwise the branch does nothing. Inside the if the payload is cast again to
                // Activity, so it must be an Activity and not just a Context.
                if (storeLocation.address.streetAddress != null && storeLocation.latLngInfo != null) {
                    val context = payload as Activity
                    // The !! relies on the null check on latLngInfo in the condition above;
                    // latitude and longitude are read from the same property in two separate
                    // reads.
                    val latLngInfo: LatLngInfo = storeLocation.latLngInfo!!
                    val latitude = latLngInfo.latitude
                    val latLngInfo1: LatLngInfo = storeLocation.latLngInfo!!
                    ActivityLauncher.openDirections(context, latitude, latLngInfo1.longitude)
                }
                Unit
            }
            4 -> {
                payload as CharityDocumentsActivity
                p1 as View
                // The clicked View is ignored, and the press goes through the back-pressed
                // dispatcher, so registered back callbacks run before the activity's default back
                // handling.
                payload.onBackPressedDispatcher.onBackPressed()
                Unit
            }
            5 -> {
                payload as VoucherDeepLink
                p1 as Activity
                val context = p1
                val code = payload.code
                // The voucher code goes under "code", and IS_ONBOARDING false tells
                // VoucherActivity it was not opened during onboarding.
                val intent = Intent(context, VoucherActivity::class.java)
                intent.putExtra("code", code)
                intent.putExtra("IS_ONBOARDING", false)
                context.startActivity(intent, ActivityTransitions.options(context))
                Unit
            }
            6 -> {
                payload as BadgePayload
                p1 as Activity
                val context = p1
                val badgeId = payload.badgeId
                // The deep-link entry point value goes under "openedFrom" alongside the badge id,
                // so BadgesActivity can tell how it was reached.
                val str = EntryPoint.DEEPLINK.value
                val intent = Intent(context, BadgesActivity::class.java)
                intent.putExtra("badgeId", badgeId)
                intent.putExtra("openedFrom", str)
                context.startActivity(intent, ActivityTransitions.options(context))
                Unit
            }
            7 -> {
                payload as BrowseDeepLinkPayload
                p1 as Activity
                // Opens the main screen on its browse destination, with the payload's browseTab as
                // the page.
                ActivityLauncher.openMain(p1, AlertType.BROWSE, page = payload.browseTab)
                Unit
            }
            8 -> {
                payload as BrowseBucketPayload
                p1 as Activity
                val context = p1
                // When fillerType is empty no screen opens and no fallback runs; the branch just
                // returns Unit.
                if (payload.fillerType.isNotEmpty()) {
                    val intent = Intent(context, BrowseBucketActivity::class.java)
                    intent.putExtra("FILLER_TYPE", payload.fillerType)
                    context.startActivity(intent, ActivityTransitions.options(context))
                }
                Unit
            }
            9 -> {
                payload as DiscoverPayload
                p1 as Activity
                val context = p1
                // Opens the discover destination tagged with the deep-link attribution source,
                // passing the payload's tab name and category id through.
                ActivityLauncher.openMain(
                    context,
                    AlertType.DISCOVER,
                    source = AttributionSource.DEEP_LINK.attr,
                    tab = payload.tabName,
                    category = payload.categoryId
                )
                Unit
            }
            10 -> {
                payload as SplashPayload
                p1 as Activity
                // Hands the payload's action to AlertBuilder with the splash destination and
                // starts it immediately.
                AlertBuilder(p1, destination = NavigationDestination.SHOW_SPLASH, action = payload.action).start()
                Unit
            }
            11 -> {
                payload as ProfilePayload
                p1 as Activity
                // Opens the profile with the payload's tab name as the page.
                ActivityLauncher.openProfile(p1, page = payload.tabName)
                Unit
            }
            12 -> {
                payload as ContactPayload
                p1 as Activity
                var contactUsEntryData: ContactUsEntryData
                val context = p1
                // A non-empty orderId pre-fills the form as a consumer's bad order experience with
                // the missed-collection sub-reason. For example, orderId "42" becomes
                // OrderId("42") in the entry data. An empty orderId opens the form with the
                // ContactUsEntryData defaults instead.
                if (payload.orderId.isNotEmpty()) {
                    val userType = UserType.CONSUMER
                    contactUsEntryData = ContactUsEntryData(
                        userType,
                        ContactReason.BAD_ORDER_EXPERIENCE,
                        true,
                        ContactSubReason.MISSED_COLLECTION_CONTACT_AGAIN,
                        null,
                        true,
                        "Deeplink",
                        OrderId(payload.orderId)
                    )
                } else {
                    contactUsEntryData = ContactUsEntryData()
                }
                val intent = Intent(context, ContactUsActivity::class.java)
                intent.putExtra("entryData", contactUsEntryData)
                // Started for a result with request code 1000, the same code that kind 27 uses
                // when it falls back to the order list.
                context.startActivityForResult(intent, 1000, ActivityTransitions.options(context))
                Unit
            }
            13 -> {
                payload as OrderPayload
                p1 as Activity
                val context = p1
                val orderId = payload.orderId
                // Unlike kind 12, the orderId is wrapped without an emptiness check and no
                // sub-reason is set, so an empty id is still sent.
                val entryData = ContactUsEntryData(
                    UserType.CONSUMER,
                    ContactReason.BAD_ORDER_EXPERIENCE,
                    true,
                    null,
                    null,
                    true,
                    "Deeplink",
                    OrderId(orderId)
                )
                val intent = Intent(context, ContactUsActivity::class.java)
                intent.putExtra("entryData", entryData)
                context.startActivityForResult(intent, 1000, ActivityTransitions.options(context))
                Unit
            }
            14 -> {
                payload as ManufacturerPayload
                p1 as Activity
                // Opens the main screen on the manufacturer destination with deep-link attribution
                // and the payload's manufacturer id.
                ActivityLauncher.openMain(
                    p1,
                    AlertType.MANUFACTURER,
                    source = AttributionSource.DEEP_LINK.attr,
                    manufacturer = payload.manufacturerId
                )
                Unit
            }
            15 -> {
                // This label goes to openItem as from, whereas kind 18 passes its label as origin.
                val from = "delivery"
                payload as ManufacturerItemPayload
                p1 as Activity
                val context = p1
                if (payload.storeId.isNotEmpty()) {
                    ActivityLauncher.openItem(
                        ManufacturerItemDetailsActivity::class.java,
                        context,
                        payload.storeId,
                        from = from,
                        fromDeepLink = true,
                        deepLinkData = payload.deepLinkData
                    )
                } else {
                    // With an empty storeId no item screen opens; instead AlertBuilder starts with
                    // showDialog false. Kinds 18, 22 and 28 and the default branch share this
                    // fallback.
                    val alertBuilder = AlertBuilder(context)
                    alertBuilder.showDialog = false
                    alertBuilder.start()
                }
                Unit
            }
            16 -> {
                payload as FavoritesPayload
                p1 as Activity
                // Opens the favorites destination and forwards whether the favorites should be
                // updated.
                ActivityLauncher.openMain(p1, AlertType.FAVORITES, shouldUpdateFavorite = payload.shouldUpdateFavorite)
                Unit
            }
            17 -> {
                payload as SeltaRiaPayload
                p1 as Activity
                val context = p1
                // Same emptiness guard as kind 8, but the list screen also receives DISPLAY_TYPE
                // and TITLE extras, both set explicitly to null String values.
                if (payload.fillerType.isNotEmpty()) {
                    val intent = Intent(context, FlashSalesListActivity::class.java)
                    intent.putExtra("FILLER_TYPE", payload.fillerType)
                    intent.putExtra("DISPLAY_TYPE", null as String?)
                    intent.putExtra("TITLE", null as String?)
                    context.startActivity(intent, ActivityTransitions.options(context))
                }
                Unit
            }
            18 -> {
                val from = "MANUFACTURER"
                payload as SeltaRiaItemPayload
                p1 as Activity
                val context = p1
                // A non-empty storeId opens the SeltaRia item screen with fromDeepLink true and
                // the payload's deepLinkData.
                if (payload.storeId.isNotEmpty()) {
                    ActivityLauncher.openItem(
                        SeltaRiaItemActivity::class.java,
                        context,
                        payload.storeId,
                        origin = from,
                        fromDeepLink = true,
                        deepLinkData = payload.deepLinkData
                    )
                } else {
                    val alertBuilder = AlertBuilder(context)
                    alertBuilder.showDialog = false
                    alertBuilder.start()
                }
                Unit
            }
            19 -> {
                payload as DialogFlagPayload
                p1 as Activity
                val context = p1
                val flag = payload.flag
                val alertBuilder = AlertBuilder(context)
                // The payload's flag decides directly whether AlertBuilder shows its dialog,
                // unlike the empty-id fallbacks, which always pass false.
                alertBuilder.showDialog = flag
                alertBuilder.start()
                Unit
            }
            20 -> {
                payload as InvitationPayload
                p1 as Activity
                val context = p1
                val invitationExternalId = payload.invitationExternalId
                val intent = Intent(context, SurpriseBagOrderActivity::class.java)
                // The external invitation id goes under "invitationFromDeeplink", a different
                // extra key from the "invitationId" used by kinds 21 and 27.
                intent.putExtra("invitationFromDeeplink", invitationExternalId)
                context.startActivity(intent, ActivityTransitions.options(context))
                Unit
            }
            21 -> {
                payload as InvitationIdPayload
                p1 as Activity
                val invitationId = payload.invitationId
                val context = p1
                val intent = Intent(context, SurpriseBagOrderActivity::class.java)
                intent.putExtra("invitationId", invitationId)
                intent.putExtra("from_rating_notification", false)
                // The order screen starts for result with code 333, and the current activity is
                // finished right after, so it does not remain beneath the order screen.
                context.startActivityForResult(intent, 333, ActivityTransitions.options(context))
                intent.setFlags(268468224)
                context.finish()
                Unit
            }
            22 -> {
                payload as ItemDeepLinkPayload
                p1 as Activity
                val context = p1
                if (payload.storeId.isNotEmpty()) {
                    // A source of "widget" gives from null and itemViewSource equal to the widget
                    // item-view value. Any other source, including null, is passed as from, and
                    // itemViewSource stays null. For example, source "push" gives from "push" and
                    // itemViewSource null.
                    val from1: String?
                    val source = payload.source
                    val from: String?
                    if ("widget" == source) {
                        from = null
                    } else {
                        from = source
                    }
                    if ("widget" == source) {
                        from1 = ItemViewSource.WIDGET.value
                    } else {
                        from1 = null
                    }
                    ActivityLauncher.openItem(
                        ItemViewActivity::class.java,
                        context,
                        payload.storeId,
                        from = from,
                        origin = null,
                        fromDeepLink = true,
                        itemViewSource = from1,
                        deepLinkData = payload.deepLinkData
                    )
                } else {
                    val alertBuilder = AlertBuilder(context)
                    alertBuilder.showDialog = false
                    alertBuilder.start()
                }
                Unit
            }
            23 -> {
                payload as MapListPayload
                p1 as Activity
                val context = p1
                // Only the exact tab name "map" opens the map; any other value, including an empty
                // one, opens the list.
                if ("map" == payload.tabName) {
                    ActivityLauncher.openMain(context, AlertType.MAP)
                } else {
                    ActivityLauncher.openMain(context, AlertType.LIST)
                }
                Unit
            }
            24 -> {
                payload as BucketPayload
                p1 as Activity
                // Opens the bucket identified by the payload's bucketId through ActivityLauncher.
                ActivityLauncher.openBucket(p1, payload.bucketId)
                Unit
            }
            25 -> {
                payload as OrderNavPayload
                p1 as Activity
                val context = p1
                // isManufacturer picks the order screen class. Both receive the same ORDERID extra
                // and from_rating_notification false, start with code 333, and then the current
                // activity finishes.
                val orderId = OrderId(payload.orderId)
                val flag = payload.isManufacturer
                val intent: Intent
                if (flag) {
                    intent = Intent(context, ManufacturerOrderActivity::class.java)
                } else {
                    intent = Intent(context, SurpriseBagOrderActivity::class.java)
                }
                intent.putExtra("ORDERID", orderId)
                intent.putExtra("from_rating_notification", false)
                context.startActivityForResult(intent, 333, ActivityTransitions.options(context))
                intent.setFlags(268468224)
                context.finish()
                Unit
            }
            26 -> {
                payload as RatingOrderPayload
                p1 as Activity
                val context = p1
                // Matches the surprise-bag path of kind 25 except that from_rating_notification is
                // true.
                val orderId = payload.orderId
                val id = OrderId(orderId)
                val intent = Intent(context, SurpriseBagOrderActivity::class.java)
                intent.putExtra("ORDERID", id)
                intent.putExtra("from_rating_notification", true)
                context.startActivityForResult(intent, 333, ActivityTransitions.options(context))
                intent.setFlags(268468224)
                context.finish()
                Unit
            }
            27 -> {
                payload as RatingDeepLink
                p1 as Activity
                val context = p1
                val invitationId = payload.invitationId
                // A non-null invitationId takes precedence over orderId. When both are null the
                // order list opens for result code 1000, and in that case alone this activity is
                // not finished.
                if (invitationId != null) {
                    val intent2 = Intent(context, SurpriseBagOrderActivity::class.java)
                    intent2.putExtra("invitationId", invitationId)
                    intent2.putExtra("from_rating_notification", true)
                    context.startActivityForResult(intent2, 333, ActivityTransitions.options(context))
                    intent2.setFlags(268468224)
                    context.finish()
                } else {
                    val orderId = payload.orderId
                    if (orderId != null) {
                        val item = OrderId(orderId)
                        val intent3 =
                            Intent(context, SurpriseBagOrderActivity::class.java)
                        intent3.putExtra("ORDERID", item)
                        intent3.putExtra("from_rating_notification", true)
                        context.startActivityForResult(intent3, 333, ActivityTransitions.options(context))
                        intent3.setFlags(268468224)
                        context.finish()
                    } else {
                        context.startActivityForResult(
                            Intent(context, OrderListActivity::class.java),
                            1000,
                            ActivityTransitions.options(context)
                        )
                    }
                }
                Unit
            }
            28 -> {
                payload as StoreDetailCollaborationDeepLink
                p1 as Activity
                val context = p1
                if (payload.storeId.isNotEmpty()) {
                    // A non-empty storeId is wrapped in StoreId and opened with isDeepLink true;
                    // this branch and the default branch run the same steps for different payload
                    // types.
                    val wrapper: StoreId = StoreId(payload.storeId)
                    ActivityLauncher.openStore(context, wrapper, isDeepLink = true)
                } else {
                    val alertBuilder = AlertBuilder(context)
                    alertBuilder.showDialog = false
                    alertBuilder.start()
                }
                Unit
            }
            else -> {
                // Every kind not matched above, including negative values or values greater than
                // 28, lands here and requires a StoreDetailDeepLink payload.
                payload as StoreDetailDeepLink
                p1 as Activity
                val context = p1
                if (payload.storeId.isNotEmpty()) {
                    val wrapper: StoreId = StoreId(payload.storeId)
                    ActivityLauncher.openStore(context, wrapper, isDeepLink = true)
                } else {
                    val alertBuilder = AlertBuilder(context)
                    alertBuilder.showDialog = false
                    alertBuilder.start()
                }
                Unit
            }
        }
    }
}
