/*
 * Deep link to the hidden stores page that carries only its optional code, builds its action
 * through PopupTypeCompanion with kind 1, and is read back from a parcel by the creator made with
 * 40.
 */
package deeplink

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import app.deeplink2.DeepLink
import app.deeplink2.DeepLinkParcelCreator

/** Opens the hidden stores, with the link's [code] when it has one. */
data class HiddenStoresLink(
    val code: String?,
) : DeepLink() {

    override val path: String
        get() = "me/hiddenstores"

    override fun createAction(): (Activity) -> Any? = PopupTypeCompanion(this, 1)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds just this one nullable string, so reading it back means reading a
        // single string.
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HiddenStoresLink> = DeepLinkParcelCreator(40)
    }
}
