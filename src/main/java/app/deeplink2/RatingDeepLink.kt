/*
 * Deep link carrying an optional order id and invitation id, reported as NOTIFICATION_OPENED. Its
 * action binds this instance to handler kind 27, so the ids travel with the action.
 */
package app.deeplink2

import app.deeplink.DeepLinkHandler as BoundDeepLinkAction
import app.analytics.AnalyticsEvent
import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

data class RatingDeepLink
constructor(
    val orderId: String?,
    val invitationId: String?
) : DeepLink() {

    override val type: AnalyticsEvent
        get() = AnalyticsEvent.NOTIFICATION_OPENED

    override fun createAction(): (Activity) -> Any? {
        return BoundDeepLinkAction(this, 27)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both ids may be null, which writeString accepts. Creator kind 8 must read them back in
        // this same order.
        parcel.writeString(orderId)
        parcel.writeString(invitationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RatingDeepLink> = DeepLinkParcelCreator(8)
    }
}
