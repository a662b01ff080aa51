package demographics

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.layout.C_2
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.model.remote.DemographicsScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The pager's page count (kind 0: the fixed count it was made with). */
class PageCount(private val count: Int, private val kind: Int) : () -> Int {
    override fun invoke(): Int = count
}

/**
 * Next on a questionnaire page: sends the page's answer, then scrolls to the next page, or on the
 * last page marks the flow finishing and closes the activity once the answer is sent.
 */
class NextPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val saving: MutableState<Any?>,
    private val finishing: MutableState<Any?>,
    private val fragment: DemographicsQuestionsFragment,
) : () -> Unit {
    override fun invoke() {
        if (saving.value == true || finishing.value == true) return
        val screens = fragment.viewModel.screens
        val page = pagerState.currentPage
        saving.value = true
        val save = fragment.viewModel.submitAnswer(screens[page])
        saving.value = false
        if (page + 1 < screens.size) {
            scope.launch { pagerState.animateScrollToPage(page + 1) }
        } else {
            finishing.value = true
            // The activity closes once the last answer is sent: closing it first would cancel the send.
            scope.launch { save?.join(); fragment.activity?.finish() }
        }
    }
}

/** Runs each time a page shows: tracks the question on screen (the QUESTION attribute). */
class ScreenShownEffect(
    private val fragment: DemographicsQuestionsFragment,
    private val screen: DemographicsScreens,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.trackEvent(
            AnalyticsEvent.TEMP_ACTION_DEMOGRAPHICS_QUESTION,
            mapOf(AnalyticsAttribute.QUESTION to screen.toString()),
        )
    }
}

/** The layout's semantics: kind 0 names the measured size for tools that inspect the layout. */
class MeasurerSemantics(private val measurer: C_2, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "questions_${measurer.lastSize.first}x${measurer.lastSize.second}"
    }
}
