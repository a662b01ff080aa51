/*
 * Singleton deep link for the profile path. Its action opens the main screen on the profile tab
 * through DeepLinkNavigator kind 3. It writes a single int to the parcel, and
 * DeepLinkParcelCreator kind 7 rebuilds it.
 */
package app.deeplink2

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

data object ProfileDeepLink : DeepLink() {

    override val path: String
        get() = "profile"

    override fun createAction(): (Activity) -> Any? = DeepLinkNavigator(3)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<ProfileDeepLink> = DeepLinkParcelCreator(7)

}
