package app.helpdesk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.Serializable

/**
 * What the help centre opens on: a title, its category, the topics it covers (their names, as
 * analytics track them) and the order the user asks about, if any.
 */
@Serializable
data class HelpArguments(
    @StringRes val titleRes: Int,
    val category: HelpCategory,
    val topics: ArrayList<String>,
    val order: Order?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        @JvmField
        val CREATOR = parcelCreator<HelpArguments>()
    }
}
