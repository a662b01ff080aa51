package app.ui.datepicker

import android.app.DatePickerDialog
import android.widget.DatePicker
import state.MutableFlag
import java.text.SimpleDateFormat
import java.util.Calendar

class DatePickerListener(
    @JvmField val primaryFormat: SimpleDateFormat,
    @JvmField val secondaryFormat: SimpleDateFormat,
    @JvmField val primaryState: MutableFlag,
    @JvmField val secondaryState: MutableFlag,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        picker: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {
        // DatePicker months are zero-based, like Calendar's. Hour, minute and second keep the
        // current time of day.
        val calendar =
            Calendar
                .getInstance()
                .apply {
                    set(year, month, dayOfMonth)
                }.time
        // Both states are given the same instant, so they always describe the same day in two
        // formats.
        primaryState.setValue(primaryFormat.format(calendar))
        secondaryState.setValue(secondaryFormat.format(calendar))
    }
}
