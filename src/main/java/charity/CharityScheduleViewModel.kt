package charity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.getWeekStartDay
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.order.redeem.PurchaseRepository
import java.util.Calendar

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

    private val _scheduleState = MutableStateFlow<SearchInputHost>(Idle)
    val scheduleState = _scheduleState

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
            _scheduleState.value = Success(charityRepository.getWeekSchedule().days)
        }
    }
}
