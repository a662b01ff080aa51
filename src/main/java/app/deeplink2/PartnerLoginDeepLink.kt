/*
 * Deep link for the partnerlogin path, carrying a user id and an optional token. Its action does
 * nothing. The parcel holds userId and then token, in the order the creator with kind 4 reads them
 * back.
 */
package app.deeplink2

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

data class PartnerLoginDeepLink
constructor(
    val userId: String,
    val token: String?
) : DeepLink() {

    override val path: String
        get() = "partnerlogin"

    override fun createAction(): (Activity) -> Any? = {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerLoginDeepLink> = DeepLinkParcelCreator(4)
    }

}
