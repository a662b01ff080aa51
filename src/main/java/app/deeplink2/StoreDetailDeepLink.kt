/*
 * Deep link for the store path, keyed by a store id. Its action binds this instance to handler
 * kind 29, so the id reaches the action.
 */
package app.deeplink2

import app.deeplink.DeepLinkHandler as BoundDeepLinkAction
import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

data class StoreDetailDeepLink
constructor(
    val storeId: String
) : DeepLink() {

    override val path: String
        get() = "store"

    override fun createAction(): (Activity) -> Any? = BoundDeepLinkAction(this, 29)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The store id is the only value in the parcel; creator kind 13 reads it back.
        parcel.writeString(storeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<StoreDetailDeepLink> = DeepLinkParcelCreator(13)
    }
}
