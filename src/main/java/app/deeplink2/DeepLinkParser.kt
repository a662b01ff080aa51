/*
 * Parsing runs in two steps: the public parse flattens a Uri into non-empty path segments, drops
 * the widget marker and copies the query into a map, then the private parse picks a payload from
 * the first three segments, with query values filling in. The payload keeps the map or single
 * values it needs, and the widget flag survives only as the source "widget". Most screens accept
 * their value either as the second segment or as a named query parameter.
 */
package app.deeplink2

import android.net.Uri
import com.app.tgtg.model.local.SearchFilter
import deeplink.HiddenStoresLink
import deeplink.PopupType

/**
 * Turns a link into the [DeepLink] that opens its screen. Links look like
 * https://share.app.example/item/{itemId} (the widget URLs) or app-scheme://item/{itemId}: the
 * path names the screen, the query carries the optional values. A trailing "/widget" marks a link
 * from a home-screen widget. A link that names no screen gives null.
 */
object DeepLinkParser {

    /**
     * Both the trailing segment that marks a widget link and the source value it forces.
     */
    private const val WIDGET = "widget"

    @JvmStatic
    fun parse(uri: Uri): DeepLink? {
        // Opaque links such as mailto:x have no hierarchical path, so none of them names a screen.
        if (uri.isOpaque) return null
        val segments = ArrayList<String>()
        // A link in the app's own scheme names the screen in its host.
        if (uri.scheme != "http" && uri.scheme != "https" && !uri.host.isNullOrEmpty()) {
            segments.add(uri.host!!)
        }
        // Doubled or trailing slashes yield empty segments, which are dropped.
        uri.pathSegments.filterTo(segments) { it.isNotEmpty() }
        val fromWidget = segments.lastOrNull() == WIDGET
        if (fromWidget) segments.removeAt(segments.size - 1)
        val params = HashMap<String, String>()
        for (name in uri.queryParameterNames) {
            // A parameter given without a value maps to an empty string, so the map never holds
            // null.
            params[name] = uri.getQueryParameter(name) ?: ""
        }
        // The widget marker wins over any "source" query value.
        val source = if (fromWidget) WIDGET else params["source"]
        return parse(segments, params, source)
    }

    private fun parse(segments: List<String>, params: HashMap<String, String>, source: String?): DeepLink? {
        val first = segments.getOrNull(0)
        val second = segments.getOrNull(1)
        val third = segments.getOrNull(2)
        return when (first) {
            null -> SplashPayload(params["action"], source)
            "item" -> second?.let { if (third == "delivery") ManufacturerItemPayload(it, params) else ItemDeepLinkPayload(it, source, params) }
            "store" ->
                if (second == "collaboration") third?.let { StoreDetailCollaborationDeepLink(it) }
                else second?.let { StoreDetailDeepLink(it) }
            "stores" ->
                if (third == "favorites") FavoritesPayload(source == WIDGET, source)
                else MapListPayload(second ?: params["tab"])
            "favorites" -> FavoritesPayload(source == WIDGET, source)
            "profile" -> (second ?: params["tab"])?.let { ProfilePayload(it) } ?: ProfileDeepLink
            "me" -> when (second) {
                "referral" -> ReferralDeepLink
                "payment" -> PaymentOptionsDeepLink
                "specialrewards" -> SpecialRewardsDeepLink
                "vouchers" -> VouchersDeepLink
                "hiddenstores" -> HiddenStoresLink(params["code"])
                else -> ProfileDeepLink
            }
            "settings" -> SettingsDeepLink
            "voucher" -> (second ?: params["code"])?.let { VoucherDeepLink(it) }
            "badges" -> BadgePayload(second ?: params["badgeId"])
            "browse" -> BrowseDeepLinkPayload(second ?: params["tab"])
            "discover" ->
                if (second == "bucket") BrowseBucketPayload(third ?: "")
                else DiscoverPayload(second ?: params["tab"], params["category"], params["referralCode"], params["referralType"])
            "bucket" -> second?.let { BucketPayload(it) }
            "contact" -> ContactPayload(second ?: params["orderId"] ?: "")
            "order" -> when {
                // Checked before the id cases, so order/invitation/abc is never read as an order
                // whose id is "invitation".
                second == "invitation" -> InvitationIdPayload(third)
                // "order" alone names no order, so no link is made.
                second == null -> null
                // order/42/complaint gives OrderPayload("42"); plain order/42 falls through to
                // OrderNavPayload("42", false) unless manufacturer=true.
                third == "complaint" -> OrderPayload(second)
                third == "rating" -> RatingOrderPayload(second)
                else -> OrderNavPayload(second, params["manufacturer"] == "true")
            }
            "rating" -> RatingDeepLink(params["orderId"], params["invitationId"])
            "invitation" -> InvitationPayload(second ?: params["id"])
            "manufacturer" -> ManufacturerPayload(second ?: params["id"])
            "delivery" -> if (second == "item") third?.let { ManufacturerItemPayload(it, params) } else null
            "flashsales" ->
                if (second == "item") third?.let { SeltaRiaItemPayload(it, params) }
                else SeltaRiaPayload(second ?: "")
            "search" -> PopupType(params["view"], SearchFilter(searchText = params["q"] ?: ""))
            "partnerlogin" -> params["userId"]?.let { PartnerLoginDeepLink(it, params["token"]) }
            "open" -> DialogFlagPayload(params["dialog"] == "true")
            else -> null
        }
    }
}
