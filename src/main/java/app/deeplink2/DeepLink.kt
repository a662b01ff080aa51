package app.deeplink2

import android.app.Activity
import android.os.Parcelable
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent

/**
 * A link the app was opened with, parsed by [DeepLinkParser]. It is kept in the splash screen's
 * saved state under "DEEP_LINK" until the user is logged in; [createAction] then opens its screen.
 */
abstract class DeepLink : Parcelable {

    /** The link's path on the share host, e.g. "store" for https://share.app.example/store/{id}. */
    open val path: String?
        get() = null

    /** The event tracked when the link is opened. */
    open val type: AnalyticsEvent
        get() = AnalyticsEvent.DEEPLINK_OPENED

    val analyticsEvent: AnalyticsEvent
        get() = type

    /** Tracked with [analyticsEvent]: the kind of link, and where it came from. */
    val analyticsParams: Map<AnalyticsAttribute, Any?>
        get() = mapOf(
            AnalyticsAttribute.DEEPLINK_TYPE to (path ?: javaClass.simpleName),
            AnalyticsAttribute.DEEPLINK_SOURCE to (if (fromWidget()) "widget" else "link"),
        )

    /** The action that opens the link's screen from the given activity. */
    abstract fun createAction(): (Activity) -> Any?

    /** True when a home-screen widget opened the link (its URL ends in "/widget"). */
    open fun fromWidget(): Boolean = false
}
