package demographics

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import app.order.redeem.updateDemographicsCoroutine
import com.app.tgtg.model.remote.DemographicsScreens
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The demographics questionnaire, shared by the activity's fragments: the pages still to answer
 * (the last entry is the page on screen), the answers given, and sending each answer.
 */
class DemographicsQuestionsViewModel(
    val repository: UserRepository,
    private val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    /** The pages still to show; the page on screen is the last one. */
    val backStack = mutableStateListOf<DemographicsScreens>().apply {
        addAll(repository.getUser().demographicsScreens.reversed())
    }

    /** Every page of the questionnaire in order, for the paged form of the screen. */
    val screens: List<DemographicsScreens> = repository.getUser().demographicsScreens

    /** The answer (and comment, where the page takes one) given on each page. */
    private val answers = HashMap<DemographicsScreens, String>()
    private val comments = HashMap<DemographicsScreens, String>()

    /** Keeps [answer] for the page on screen and moves on; after the last page, [finishActivity] runs. */
    fun updateBackStack(answer: String, finishActivity: () -> Unit) {
        val current = backStack.lastOrNull() ?: return finishActivity()
        answers[current] = answer
        backStack.removeAt(backStack.lastIndex)
        if (backStack.isEmpty()) finishActivity()
    }

    /** As the two-argument form, for the page that also takes a comment. */
    fun updateBackStack(answer: String, comment: String, finishActivity: () -> Unit) {
        backStack.lastOrNull()?.let { comments[it] = comment }
        updateBackStack(answer, finishActivity)
    }

    /** Leaves [screen] unanswered and takes it off the pages still to show. */
    fun skip(screen: DemographicsScreens, finishActivity: () -> Unit) {
        backStack.remove(screen)
        if (backStack.isEmpty()) finishActivity()
    }

    /** Sends the answer kept for [screen] to the backend; the send's job, null with no answer kept. */
    fun submitAnswer(screen: DemographicsScreens): Job? {
        val answer = answers[screen] ?: return null
        return viewModelScope.launch { saveAnswer(screen.name, answer, comments[screen]) }
    }

    /** Sends one answer; a failure is dropped (the questionnaire goes on). */
    suspend fun saveAnswer(question: String?, answer: String?, comment: String?) {
        if (question == null || answer == null) return
        val values = mutableMapOf(question to answer)
        if (comment != null) values["${question}_comment"] = comment
        runCatching { updateDemographicsCoroutine(repository, UserDemographicsUpdate(answers = values)) }
    }

    fun trackEvent(event: AnalyticsEvent, properties: Map<AnalyticsAttribute, Any?>?) {
        eventTrackingManager.trackEvent(event, properties)
    }
}
