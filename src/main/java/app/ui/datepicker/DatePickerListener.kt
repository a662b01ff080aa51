/*
 * Receives the date chosen in a DatePickerDialog and publishes it twice, writing each format's
 * text into its own MutableFlag state.
 */
package app.ui.datepicker

import android.app.DatePickerDialog
import android.widget.DatePicker
import W.MutableFlag
import java.text.SimpleDateFormat
import java.util.Calendar

class DatePickerListener(
    @JvmField val primaryFormat: SimpleDateFormat,
    @JvmField val secondaryFormat: SimpleDateFormat,
    @JvmField val primaryState: MutableFlag<String>,
    @JvmField val secondaryState: MutableFlag<String>,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        picker: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {
        // DatePicker months are zero-based like Calendar's, so the third month arrives as 2 and is
        // set unchanged. Hour, minute and second stay those of the current moment, so a format
        // with a time part shows the time of the pick.
        val calendar =
            Calendar
                .getInstance()
                .apply {
                    set(year, month, dayOfMonth)
                }.time
        primaryState.value = primaryFormat.format(calendar)
        secondaryState.value = secondaryFormat.format(calendar)
    }
}
