/*
 * Singleton deep link for the me/referral path. Its action opens the invite screen tagged as
 * opened from a deep link, through DeepLinkNavigator kind 4. It writes one int, and creator kind 9
 * rebuilds it.
 */
package app.deeplink2

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

data object ReferralDeepLink : DeepLink() {

    override val path: String
        get() = "me/referral"

    override fun createAction(): (Activity) -> Any? = DeepLinkNavigator(4)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<ReferralDeepLink> = DeepLinkParcelCreator(9)

}
