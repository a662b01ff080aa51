package app.deeplink2

import android.os.Parcel
import android.os.Parcelable
import app.ui.components3.ParcelableBadgeAction

/**
 * Reads a parcelable back from a parcel; [kind] names the class. 29: a badge action, written as
 * its code, the badge (0, or 1 and the value) and the serializable action.
 */
class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        29 -> {
            val code = parcel.readInt()
            val badge = if (parcel.readInt() != 0) parcel.readInt() else null
            ParcelableBadgeAction(code, badge, parcel.readSerializable() as () -> Unit)
        }
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        29 -> arrayOfNulls<ParcelableBadgeAction>(size) as Array<Any?>
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    }
}
