package app.survey.bbm

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the survey asked after a bag was bought: one tick per listed reason and a free-text
 * answer; the screen's submit and skip actions track them through [analytics].
 */
class BbmSurveyViewModel(
    val analytics: EventTrackingManager,
) : ViewModel() {
    /** The same tracker, under the name the submit action reads. */
    val analyticsManager: EventTrackingManager get() = analytics

    /** One flag per reason, all unticked at first. */
    val selectedAnswers = MutableStateFlow(List(REASON_COUNT) { false })
    val freeTextAnswer = MutableStateFlow("")

    /** Flips the tick of reason [index]. */
    fun toggleAnswer(index: Int) {
        selectedAnswers.value = selectedAnswers.value.mapIndexed { i, ticked -> if (i == index) !ticked else ticked }
    }

    companion object {
        const val REASON_COUNT = 6
    }
}
