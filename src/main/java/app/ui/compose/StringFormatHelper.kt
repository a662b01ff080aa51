package app.ui.compose

import android.os.Parcel
import android.widget.TextView

/** Small helpers for formatted text and for nullable parcel values. */
object StringFormatHelper {

    /**
     * Writes a present nullable value: the [marker] int (1) first, then the value, so a reader
     * that finds 0 in place of the marker knows the value was null.
     */
    @JvmStatic
    fun writeValue(dest: Parcel, marker: Int, value: Int) {
        dest.writeInt(marker)
        dest.writeInt(value)
    }

    /**
     * Formats [template] with the first [count] of [args] and shows the result in [target].
     * [message] is the name of the call.
     */
    @JvmStatic
    fun formatInto(args: Array<Any?>, count: Int, template: String, message: String, target: TextView) {
        val text = String.format(template, *args.copyOf(count))
        target.text = text
    }
}
