package consentdata

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.Serializable

/**
 * One page of the tracking-consent details: a title and an introduction, then its items. Texts are
 * string resources.
 */
@Serializable
class ConsentDetail(
    val title: Int,
    val description: Int,
    val items: List<ConsentDetailItem> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        @JvmField
        val CREATOR = parcelCreator<ConsentDetail>()
    }
}

/**
 * An item of a consent page, shown in this order: its title, a paragraph, bullet rows, entries
 * (text blocks) and name-value labels; each part may be absent.
 */
@Serializable
class ConsentDetailItem(
    val title: Int,
    val section: Int? = null,
    val bulletTitles: List<Int>? = null,
    val entries: List<Int>? = null,
    val labels: List<ConsentLabel>? = null,
)

/** A name-value row of a consent item, such as "Legal basis: consent". */
@Serializable
class ConsentLabel(val nameRes: Int, val valueRes: Int)
