package app.di

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import app.common.ActivityTransitions
import app.common.AlertBuilder
import app.common.AlertType
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.StoreId
import com.app.tgtg.model.remote.item.CityGuide
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.order.OrderType

/**
 * Opens the app's screens with the extras each screen reads: the main screen on a tab, an item,
 * a store, an order, a web page, maps. The several names of one launch are the names its callers
 * use.
 */
object ActivityLauncher {

    // ---- main screen -------------------------------------------------------------------------

    /** Opens the main screen on the tab of [type]; the other values pick a page inside the tab. */
    fun openMain(
        activity: Activity,
        type: AlertType,
        source: String? = null,
        page: String? = null,
        tab: String? = null,
        category: String? = null,
        manufacturer: String? = null,
        shouldUpdateFavorite: Boolean = false,
        cityGuide: CityGuide? = null,
    ) {
        AlertBuilder(activity, type = type).apply {
            this.source = source
            this.page = page
            this.tabName = tab
            this.category = category
            this.manufacturer = manufacturer
            this.shouldUpdateFavorite = shouldUpdateFavorite
            this.cityGuide = cityGuide
        }.show()
    }

    fun startMain(activity: Activity, type: AlertType) = openMain(activity, type)

    fun start(activity: Activity, type: AlertType) = openMain(activity, type)

    /** Opens the Profile tab on [page]. */
    fun openProfile(activity: Activity, page: String? = null) = openMain(activity, AlertType.PROFILE, page = page)

    /**
     * The main screen with its defaults given by [mask] (bit n set: the n-th value is left at its
     * default): [shouldUpdateFavorite], [source], then page, tab name, category and manufacturer.
     */
    fun openForType(
        activity: Activity,
        type: AlertType,
        shouldUpdateFavorite: Boolean,
        source: String?,
        page: String?,
        tab: String?,
        category: String?,
        manufacturer: String?,
        mask: Int,
    ) {
        fun <T> pick(bit: Int, value: T, default: T): T = if (mask and (1 shl bit) != 0) default else value
        openMain(
            activity,
            type,
            source = pick(3, source, null),
            page = pick(4, page, null),
            tab = pick(5, tab, null),
            category = pick(6, category, null),
            manufacturer = pick(7, manufacturer, null),
            shouldUpdateFavorite = pick(2, shouldUpdateFavorite, false),
        )
    }

    // ---- items -------------------------------------------------------------------------------

    /**
     * Opens an item in [cls] (the item screen when null). The extras are those the item view
     * models read: "item_id", "enter_from", "displayType", "isFromDeeplink", "openedFrom",
     * "fillerType", "deeplinkParametersMap" and "categoryType".
     */
    fun openItem(
        cls: Class<*>?,
        activity: Activity,
        itemId: ItemId,
        deeplinkId: String? = null,
        origin: String? = null,
        displayType: String? = null,
        fromDeepLink: Boolean = false,
        openPayment: Boolean = false,
        resumePaymentFlow: Boolean = false,
        openedFrom: String? = null,
        fillerType: String? = null,
        deepLinkData: HashMap<String, String>? = null,
        categoryType: String? = null,
        attributionSource: String? = null,
    ) {
        val intent = itemIntent(
            cls, activity, itemId, deeplinkId, origin, displayType, fromDeepLink, openPayment,
            resumePaymentFlow, openedFrom ?: attributionSource, fillerType, deepLinkData, categoryType
        )
        activity.startActivity(intent, ActivityTransitions.options(activity))
    }

    /**
     * Opens an item from a link, which names the item by its bare id: the screen loads it as
     * "item_id" and tracks it as "deeplink_id"; [from] or [origin] is where the link came from.
     */
    fun openItem(
        cls: Class<*>?,
        activity: Activity,
        deeplinkId: String,
        from: String? = null,
        origin: String? = null,
        fromDeepLink: Boolean = true,
        itemViewSource: String? = null,
        deepLinkData: HashMap<String, String>? = null,
    ) {
        val intent = itemIntent(
            cls, activity, null, deeplinkId, from ?: origin, null, fromDeepLink, false, false,
            itemViewSource, null, deepLinkData, null
        )
        activity.startActivity(intent, ActivityTransitions.options(activity))
    }

    fun startItemActivity(
        cls: Class<*>?,
        activity: Activity,
        itemId: ItemId,
        deeplinkId: String? = null,
        origin: String? = null,
        displayType: String? = null,
        openedFrom: String? = null,
        fillerType: String? = null,
    ) = openItem(cls, activity, itemId, deeplinkId, origin, displayType, openedFrom = openedFrom, fillerType = fillerType)

    /**
     * Opens an item shown as [displayType] (e.g. "delivery") from [origin]; [pickup] and
     * [isBaggage] change nothing the item screen reads.
     */
    fun startItemDetails(
        cls: Class<*>?,
        activity: Activity,
        itemId: String,
        displayType: String?,
        pickup: Boolean,
        isBaggage: Boolean,
        origin: String?,
    ) = openItem(cls, activity, ItemId(itemId), displayType = displayType, attributionSource = origin)

    fun start(cls: Class<*>?, activity: Activity, itemId: ItemId, flowId: String? = null) =
        openItem(cls, activity, itemId, origin = flowId)

    fun launch(
        cls: Class<*>?,
        activity: Activity,
        itemId: ItemId,
        deeplinkId: String? = null,
        from: String? = null,
        screen: String? = null,
    ) = openItem(cls, activity, itemId, deeplinkId, from, openedFrom = screen)

    /** Reopens an item to resume its payment (a payment left open when the app was closed). */
    fun launchActivity(
        itemId: String,
        activity: Activity,
        openPayment: Boolean = false,
        resumePaymentFlow: Boolean = false,
    ) {
        val intent = itemIntent(
            null, activity, ItemId(itemId), null, null, null, false, openPayment, resumePaymentFlow,
            null, null, null, null
        )
        activity.startActivity(intent, ActivityTransitions.options(activity))
        activity.finish()
    }

    private fun itemIntent(
        cls: Class<*>?,
        context: Context,
        itemId: ItemId?,
        deeplinkId: String?,
        enterFrom: String?,
        displayType: String?,
        fromDeepLink: Boolean,
        openPayment: Boolean,
        resumePaymentFlow: Boolean,
        openedFrom: String?,
        fillerType: String?,
        deepLinkData: HashMap<String, String>?,
        categoryType: String?,
    ): Intent {
        val intent = Intent(context, cls ?: ItemViewActivity::class.java)
        (itemId ?: deeplinkId?.let(::ItemId))?.let { intent.putExtra("item_id", it) }
        deeplinkId?.let { intent.putExtra("deeplink_id", it) }
        intent.putExtra("enter_from", enterFrom)
        intent.putExtra("displayType", displayType)
        intent.putExtra("isFromDeeplink", fromDeepLink)
        intent.putExtra("openPayment", openPayment)
        intent.putExtra("resumePaymentFlow", resumePaymentFlow)
        intent.putExtra("openedFrom", openedFrom)
        intent.putExtra("fillerType", fillerType)
        deepLinkData?.let { intent.putExtra("deeplinkParametersMap", it) }
        intent.putExtra("categoryType", categoryType)
        return intent
    }

    // ---- stores, buckets, orders -------------------------------------------------------------

    fun openStore(activity: Activity, storeId: StoreId, isDeepLink: Boolean = false) {
        val intent = Intent(activity, StoreViewActivity::class.java)
        intent.putExtra("storeId", storeId)
        intent.putExtra("isFromDeeplink", isDeepLink)
        if (isDeepLink) intent.putExtra("openedFrom", "DEEPLINK")
        activity.startActivity(intent, ActivityTransitions.options(activity))
    }

    /** Opens the full page of a store shown in the store preview. */
    fun startStoreActivity(activity: Activity, storeInformation: StoreInformation, origin: String?, source: String?) {
        val storeId = storeInformation.storeId ?: return
        val intent = Intent(activity, StoreViewActivity::class.java)
        intent.putExtra("storeId", storeId)
        intent.putExtra("enter_from", origin)
        intent.putExtra("openedFrom", source)
        activity.startActivity(intent, ActivityTransitions.options(activity))
    }

    /** Opens the Discover bucket whose filler type is [bucketId]. */
    fun openBucket(activity: Activity, bucketId: String) {
        val intent = Intent(activity, BrowseBucketActivity::class.java)
        intent.putExtra("FILLER_TYPE", bucketId)
        activity.startActivity(intent, ActivityTransitions.options(activity))
    }

    /**
     * Opens an order on the screen of its type, by invitation when [invitationId] is given, else
     * by [orderId].
     */
    fun startOrderDetails(
        activity: Activity,
        orderId: OrderId?,
        invitationId: String?,
        orderType: OrderType?,
        source: String? = null,
        showDetails: Boolean = false,
    ) {
        val cls = when (orderType) {
            OrderType.MANUFACTURER -> ManufacturerOrderActivity::class.java
            OrderType.CHARITY -> CharityOrderActivity::class.java
            else -> SurpriseBagOrderActivity::class.java
        }
        val intent = Intent(activity, cls)
        if (invitationId != null) {
            intent.putExtra("invitationId", invitationId)
        } else {
            intent.putExtra("ORDERID", orderId)
        }
        intent.putExtra("openedFrom", source)
        intent.putExtra("showDetails", showDetails)
        intent.putExtra("from_rating_notification", false)
        activity.startActivityForResult(intent, 333, ActivityTransitions.options(activity))
    }

    // ---- location, settings, vouchers --------------------------------------------------------

    /** Opens the location picker (change the location, or no location is available). */
    fun launch(activity: Activity) {
        activity.startActivity(Intent(activity, LocationPickerActivity::class.java), ActivityTransitions.options(activity))
    }

    fun launch(navController: NavController) {
        val context = navController.context
        context.startActivity(Intent(context, LocationPickerActivity::class.java), ActivityTransitions.options(context))
    }

    /** The location card on Discover opens the location picker. */
    fun openDiscoverCard(activity: Activity) = launch(activity)

    /** Opens the help centre. */
    fun open(activity: Activity) {
        activity.startActivity(Intent(activity, HelpCenterActivity::class.java), ActivityTransitions.options(activity))
    }

    /** Opens the vouchers, with a voucher [code] to redeem; [isOnboarding] during sign-up. */
    fun openWithFlag(activity: Activity, code: String?, isOnboarding: Boolean, mask: Int) {
        val intent = Intent(activity, VoucherActivity::class.java)
        if (mask and 2 == 0 && code != null) intent.putExtra("code", code)
        intent.putExtra("IS_ONBOARDING", if (mask and 4 == 0) isOnboarding else false)
        activity.startActivity(intent, ActivityTransitions.options(activity))
    }

    fun launchFlow(activity: Activity) {
        activity.startActivity(Intent(activity, SettingsActivity::class.java), ActivityTransitions.options(activity))
    }

    /**
     * Opens the help centre in one of the three modes it reads (the manage-account help rows): on
     * how the app works ([toasty], the help-centre row), on joining ([qrCode]) or on order help
     * ([inspectLayout]).
     */
    fun launchMode(
        activity: Activity,
        toasty: Boolean = false,
        qrCode: Boolean = false,
        inspectLayout: Boolean = false,
    ) {
        val intent = Intent(activity, HelpCenterActivity::class.java)
        intent.putExtra("GO_TO_HOW_TGTG_WORKS", toasty)
        intent.putExtra("GO_TO_JOIN_TGTG", qrCode)
        intent.putExtra("GO_TO_ORDER_HELP", inspectLayout)
        activity.startActivity(intent, ActivityTransitions.options(activity))
    }

    // ---- web pages ---------------------------------------------------------------------------

    /**
     * Opens [url] in the app's web view. [pageIdentifier] names the page for tracking, [title] is
     * the toolbar title's string resource, [titleText] a title given as text; the links of an
     * [external] page open in the browser.
     */
    fun openWebView(
        activity: Activity,
        pageIdentifier: String,
        url: String? = null,
        title: Int? = null,
        external: Boolean = false,
        titleText: String? = null,
    ) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.EXTRA_PAGE, pageIdentifier)
        intent.putExtra(WebViewActivity.EXTRA_URL, url)
        title?.let { intent.putExtra(WebViewActivity.EXTRA_TITLE, it) }
        titleText?.let { intent.putExtra(WebViewActivity.EXTRA_TITLE_TEXT, it) }
        intent.putExtra(WebViewActivity.EXTRA_EXTERNAL, external)
        activity.startActivity(intent, ActivityTransitions.options(activity))
    }

    /** [openWebView] with its defaults given by [mask] (bit 4: [external], bit 5: no title text). */
    fun openWebView(
        activity: Activity,
        pageIdentifier: String,
        url: String?,
        title: Int?,
        external: Boolean,
        mask: Int,
    ) = openWebView(activity, pageIdentifier, url, title, if (mask and 16 != 0) false else external, null)

    fun openWebPage(activity: Activity, pageIdentifier: String, url: String?, title: Int?, external: Boolean, mask: Int) =
        openWebView(activity, pageIdentifier, url, title, external, mask)

    fun openWebPage(activity: Activity, pageIdentifier: String, url: String?, title: Int?, external: Boolean = false, titleText: String? = null) =
        openWebView(activity, pageIdentifier, url, title, external, titleText)

    fun openUrl(activity: Activity, pageIdentifier: String, url: String?, title: Int?, external: Boolean, mask: Int) =
        openWebView(activity, pageIdentifier, url, title, external, mask)

    fun openUrl(activity: Activity, pageIdentifier: String, url: String?, title: Int?, external: Boolean = false) =
        openWebView(activity, pageIdentifier, url, title, external, null as String?)

    fun open(activity: Activity, pageIdentifier: String, url: String?, title: Int?, external: Boolean, mask: Int) =
        openWebView(activity, pageIdentifier, url, title, external, mask)

    fun launchWebPage(activity: Activity, pageIdentifier: String, url: String?, title: Int? = null) =
        openWebView(activity, pageIdentifier, url, title)

    // ---- outside apps ------------------------------------------------------------------------

    /** Shows a place in a maps app. */
    fun openMap(activity: Activity, latitude: Double, longitude: Double) {
        startOutside(activity, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
    }

    /** Asks a maps app for directions to a place. */
    fun openDirections(context: Context, latitude: Double, longitude: Double) {
        startOutside(context, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude"))
    }

    /** Opens a store's website in the browser; an address without a scheme gets "http://". */
    fun openWebsite(activity: Activity, website: String?) {
        if (website.isNullOrBlank()) return
        val address = if (website.startsWith("http://") || website.startsWith("https://")) website else "http://$website"
        startOutside(activity, Uri.parse(address))
    }

    private fun startOutside(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles the link.
        }
    }
}
