/*
 * Reacts to a click on the account birthday row. Index 0 opens a date picker seeded with the saved
 * birth date, or with today when none is saved. The picker's OK result goes to
 * BirthdateSetListener, and Clear goes to DialogButtonClickListener with index 0. Any other index
 * acts as a back press.
 */
package app.account.details

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import android.app.DatePickerDialog
import android.view.View
import com.app.tgtg.R
import app.common.ContextColors
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.concurrent.TimeUnit

class BirthdayClickListener(
    private val fragment: AccountDetailsFragment,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
            // An absent birth date becomes an empty string, which selects the today branch below.
            val savedBirthDate = fragment.viewModel.repository.getCurrentUser().birthDate ?: ""
            val year: Int
            val month: Int
            val day: Int
            if (savedBirthDate.isEmpty()) {
                val calendar = Calendar.getInstance()
                day = calendar.get(Calendar.DAY_OF_MONTH)
                month = calendar.get(Calendar.MONTH)
                year = calendar.get(Calendar.YEAR)
            } else {
                // Expects the yyyy-MM-dd form that BirthdateSetListener writes; any other shape
                // makes parse throw.
                val date = LocalDate.parse(savedBirthDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                day = date.getDayOfMonth()
                // java.time months run 1–12 but the picker's run 0–11, so 2000-03-15 gives month
                // 2.
                month = date.getMonth().getValue() - 1
                year = date.getYear()
            }
            DatePickerDialog(fragment.requireContext(), BirthdateSetListener(fragment), year, month, day).apply {
                datePicker.maxDate = Calendar.getInstance().getTimeInMillis()
                // Limits the choice to the last 36500 days up to now, so a future date cannot be
                // picked.
                datePicker.minDate = Calendar.getInstance().getTimeInMillis() - TimeUnit.DAYS.toMillis(36500L)
                // Clear sends a neutral-button click that DialogButtonClickListener index 0 turns
                // into an emptied birth date.
                setButton(DatePickerDialog.BUTTON_NEUTRAL, fragment.getString(R.string.all_clear), DialogButtonClickListener(fragment, 0))
                // The dialog is its own listener here, so OK makes DatePickerDialog deliver
                // onDateSet to BirthdateSetListener.
                setButton(DatePickerDialog.BUTTON_POSITIVE, fragment.getString(R.string.all_ok), this)
                setButton(DatePickerDialog.BUTTON_NEGATIVE, fragment.getString(R.string.all_cancel), this)
                show()
                // getButton returns buttons only once the dialog is shown, so this styling must
                // come after show().
                getButton(DatePickerDialog.BUTTON_POSITIVE)?.isAllCaps = false
                getButton(DatePickerDialog.BUTTON_NEGATIVE)?.isAllCaps = false
                getButton(DatePickerDialog.BUTTON_NEUTRAL)?.apply {
                    setTextColor(ContextColors.getColor(fragment.requireContext(), R.color.colorPrimary))
                    isAllCaps = false
                }
                fragment.viewModel.track(
                    AnalyticsEvent.TEMP_SCREEN_ACCT_DETAILS_FIELD,
                    mapOf(AnalyticsAttribute.SCREEN to "birthday"),
                )
            }
            }
            else -> {
            // Every index other than 0 leads here.
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
