package com.app.tgtg.activities.tabmepage.settings.notificationsettings

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import notifications.DailyReminderToggleListener
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * One weekday of the daily reminder: a toggle with the day's short name. The day comes from the
 * view's tag in the layout ("monday" … "sunday"), which is also its tracking name. Only changes
 * the user makes reach the callback given to [setup] (DailyReminderToggleListener).
 */
class DailyReminderSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val toggle = CheckBox(context)

    /** Flipped on each user change, in step with the toggle. */
    @JvmField
    var isToggled: Boolean = false

    val isDaySelected: Boolean
        get() = toggle.isChecked

    /** The day's name in analytics events, e.g. "monday". */
    val trackingName: String
        get() = (tag as? String).orEmpty().lowercase(Locale.ROOT)

    /** The day's short name in the user's language, e.g. "Mon". */
    val dayName: String
        get() {
            val day = DAYS.indexOf(trackingName)
            if (day < 0) return trackingName
            return DateFormatSymbols.getInstance().shortWeekdays[CALENDAR_DAYS[day]]
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(toggle)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        toggle.text = dayName
        toggle.contentDescription = dayName
    }

    /** Shows the saved state (null counts as off) and reports the user's changes to [onToggled]. */
    fun setup(selected: Boolean?, onToggled: (Boolean) -> Unit) {
        val checked = selected ?: false
        isToggled = checked
        toggle.isChecked = checked
        toggle.setOnCheckedChangeListener(DailyReminderToggleListener(this, onToggled))
    }

    /** The new state of a user change. */
    fun updateChecked(checked: Boolean) {
        toggle.isChecked = checked
        contentDescription = dayName
    }

    fun setDaySelected(selected: Boolean) {
        isToggled = selected
        toggle.isChecked = selected
    }

    fun setIsEnabled(enabled: Boolean) {
        isEnabled = enabled
        toggle.isEnabled = enabled
        alpha = if (enabled) 1f else 0.4f
    }

    companion object {
        const val NO_VALUE = 0

        private val DAYS = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")
        private val CALENDAR_DAYS = intArrayOf(
            Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY,
        )
    }
}
