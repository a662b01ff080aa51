/*
 * Holds the state of the survey shown when a reward was not redeemed: seven yes/no answers and a
 * free-text feedback, each kept in a state flow. It also holds the user's reward survey info, read
 * once at construction. Creating it logs the screen-view event, so each new instance counts one
 * view.
 */
package survey.rewards

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import com.app.tgtg.model.remote.RewardSurveyInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class NotRedeemedSurveyViewModel(
    userRepository: UserRepository,
    private val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    val rewardSurveyInfo: RewardSurveyInfo =
        userRepository.getUser().rewardSurveyInfo
    private val surveyQuestionCount = 7
    /**
     * Starts with one false per question, so the list always has seven entries.
     */
    private val answersState = MutableStateFlow(List(surveyQuestionCount) { false })
    val answersFlow = answersState.asSharedFlow()
    val feedbackText = MutableStateFlow("")
    val feedbackTextState: StateFlow<String>
        get() = feedbackText

    // Names the survey's submit action reads.
    val analyticsManager: EventTrackingManager get() = eventTrackingManager
    val selectedAnswers: StateFlow<List<Boolean>> get() = answersState
    val freeTextAnswer: StateFlow<String> get() = feedbackText

    init {
        eventTrackingManager.trackEvent(AnalyticsEvent.SCREEN_REWARDS_NOT_REDEEMED_SURVEY)
    }

}
