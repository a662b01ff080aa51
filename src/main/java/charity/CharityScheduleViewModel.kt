package charity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.DateUtils2
import common.getWeekStartDay
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.order.redeem.PurchaseRepository
import java.util.Calendar
import java.util.Date

class CharityScheduleViewModel(
    private val charityRepository: PurchaseRepository
): ViewModel() {

    private val calendar = Calendar.getInstance().apply {
        firstDayOfWeek = Calendar.MONDAY
        // Monday start with at least four days in the first week gives ISO 8601 week numbers.
        minimalDaysInFirstWeek = 4
        timeInMillis = System.currentTimeMillis()
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
    }
    /**
     * The calendar now points at this week's Monday, keeping the current time of day.
     */
    val weekStart = calendar.time

    private val _weekNumberState = MutableStateFlow(calendar.get(Calendar.WEEK_OF_YEAR))
    val weekNumberState = _weekNumberState
    private val _weekStartDayState = MutableStateFlow(calendar.getWeekStartDay())
    val weekStartDayState = _weekStartDayState

    private val _selectedDayState = MutableStateFlow(0)
    val selectedDayState = _selectedDayState
    val selectedIndex = _selectedDayState

    private val _scheduleState = MutableStateFlow<SearchInputHost>(Idle)
    val scheduleState = _scheduleState
    val state = _scheduleState

    /** The dates of the loaded week's days, in the schedule's order; empty until it is loaded. */
    val availableDates = MutableStateFlow<List<Date>>(emptyList())

    /** The date shown; setting it selects its index among [availableDates]. */
    var selectedDate: Date = weekStart
        set(value) {
            field = value
            _selectedDayState.value = availableDates.value.indexOfFirst { DateUtils2.isSameDay(it, value) }.coerceAtLeast(0)
        }

    /** The portions the user takes on each date, by its index in [availableDates]. */
    private val portions = HashMap<Int, Int>()
    val totalQuantity = MutableStateFlow(0)

    private var refreshJob: Job? = null

    init {
        refresh()
    }

    fun refresh() {
        // Cancelling first stops an earlier, slower load from overwriting this one's result.
        refreshJob?.cancel(null)
        _scheduleState.value = Idle
        refreshJob = viewModelScope.launch {
            // If getWeekSchedule throws, no Success is set and the state stays Idle.
            val days = charityRepository.getWeekSchedule().days
            availableDates.value = days.map { (calendar.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, it.day.ordinal) }.time }
            selectedDate = availableDates.value.firstOrNull { DateUtils2.isSameDay(it, Date()) } ?: availableDates.value.firstOrNull() ?: weekStart
            _scheduleState.value = Success(days)
        }
    }

    fun onDateSelected(index: Int) {
        selectedDate = availableDates.value[index]
    }

    /** One portion more or less (never below none) on the date at [page]; [totalQuantity] is their sum. */
    fun updateUserPortion(increase: Boolean, page: Int) {
        portions[page] = ((portions[page] ?: 0) + if (increase) 1 else -1).coerceAtLeast(0)
        totalQuantity.value = portions.values.sum()
    }
}
