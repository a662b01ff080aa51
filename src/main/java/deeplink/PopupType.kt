package deeplink

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import app.deeplink2.DeepLink
import app.deeplink2.DeepLinkParcelCreator
import com.app.tgtg.model.local.SearchFilter

/**
 * A search link: opens the Browse tab on the map ([viewType] "map") or the list, with the search
 * text of [searchFilter] filled in.
 */
data class PopupType(
    val viewType: String?,
    val searchFilter: SearchFilter?,
) : DeepLink() {

    override val path: String
        get() = "search"

    override fun createAction(): (Activity) -> Any? = PopupTypeCompanion(this, 0)

    // Only the search text of the filter travels in the parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewType)
        parcel.writeString(searchFilter?.searchText)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupType> = DeepLinkParcelCreator(39)
    }
}
