/*
 * Singleton deep link for the settings path. Its action opens account management for a result
 * through DeepLinkNavigator kind 5. It writes one int, and creator kind 10 rebuilds it.
 */
package app.deeplink2

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

data object SettingsDeepLink : DeepLink() {

    override val path: String
        get() = "settings"

    override fun createAction(): (Activity) -> Any? = DeepLinkNavigator(5)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<SettingsDeepLink> = DeepLinkParcelCreator(10)

}
