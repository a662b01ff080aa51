/*
 * Holds the state of the survey shown after a reward was redeemed: an integer rating that starts
 * at 0 and a free-text feedback that starts empty. The UI reads both through read-only views of
 * the same flows. The reward survey info is read from the user once, and construction logs the
 * screen-view event.
 */
package survey.rewards

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import com.app.tgtg.model.remote.RewardSurveyInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RedeemedSurveyViewModel(
    userRepository: UserRepository,
    private val eventTrackingManager: EventTrackingManager
) : ViewModel() {
    val rewardSurveyInfo: RewardSurveyInfo = userRepository.getUser().rewardSurveyInfo
    val feedbackText = MutableStateFlow("")
    val ratingState = MutableStateFlow(0)

    val feedbackTextFlow: StateFlow<String> = feedbackText
    val ratingFlow: StateFlow<Int> = ratingState

    // Names the survey's submit action reads.
    val analyticsManager: EventTrackingManager get() = eventTrackingManager
    val selectedAnswer: StateFlow<Int> get() = ratingState
    val freeTextAnswer: StateFlow<String> get() = feedbackText

    init {
        eventTrackingManager.trackEvent(AnalyticsEvent.SCREEN_REWARDS_REDEEMED_SURVEY)
    }
}
