/*
 * Parcelable holder of a code, an optional badge and an action, written to the parcel in that
 * order. CREATOR is a ParcelCreator built with 29.
 */
package app.ui.components3

import android.os.Parcel
import android.os.Parcelable
import app.deeplink2.ParcelCreator
import app.ui.compose.StringFormatHelper
import java.io.Serializable

class ParcelableBadgeAction(val code: Int, val badge: Int?, val action: () -> Unit) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(29)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        // A null badge is written as a plain 0 int.
        if (badge != null) {
            StringFormatHelper.writeValue(dest, 1, badge)
        } else {
            dest.writeInt(0)
        }
        dest.writeSerializable(action as Serializable)
    }
}
