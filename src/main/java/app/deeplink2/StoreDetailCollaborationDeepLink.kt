/*
 * Deep link for the store/collaboration path, keyed by a store id. Its action binds this instance
 * to handler kind 28, so the id reaches the action.
 */
package app.deeplink2

import app.deeplink.DeepLinkHandler as BoundDeepLinkAction
import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

data class StoreDetailCollaborationDeepLink
constructor(
    val storeId: String
) : DeepLink() {

    override val path: String
        get() = "store/collaboration"

    override fun createAction(): (Activity) -> Any? = BoundDeepLinkAction(this, 28)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the store id is written; creator kind 12 reads it back to rebuild the link.
        parcel.writeString(storeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<StoreDetailCollaborationDeepLink> = DeepLinkParcelCreator(12)
    }
}
