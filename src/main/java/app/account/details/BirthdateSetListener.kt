/*
 * Handles the date chosen in the birthday picker. It shows the date in the account screen's
 * birthday row as a long, locale-formatted string. It then hands a yyyy-MM-dd copy to the
 * fragment's birth date update and records an analytics save event. The month arrives zero-based,
 * as Calendar expects.
 */
package app.account.details

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BirthdateSetListener(
    private val fragment: AccountDetailsFragment,
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {
        val calendar = Calendar.getInstance()
        // Month is zero-based, as the picker passes it, so 4 with day 9 and year 1990 becomes 9
        // May 1990.
        calendar.set(year, month, dayOfMonth)
        // Uses the device locale, so the display text is for reading only and is never stored.
        val formattedBirthdate = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(calendar.getTime())
        fragment.binding!!.birthdayItem.setSubTitle(formattedBirthdate)
        // Stored value is parsed back with ASCII digits, so it is written locale-independently.
        val utcFormattedBirthdate = Calendar.getInstance().apply { set(year, month, dayOfMonth) }.let {
            SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(it.time)
        }
        // The second argument is null here, whereas the Clear button path in
        // DialogButtonClickListener passes true.
        fragment.updateBirthDate(utcFormattedBirthdate, null)
        fragment.viewModel.track(
            AnalyticsEvent.TEMP_ACTION_ACCT_DETAILS_FIELD_SAVE,
            mapOf(AnalyticsAttribute.SCREEN to "birthday"),
        )
    }
}
