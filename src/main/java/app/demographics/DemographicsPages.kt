/*
 * Gives each demographics page its question and detail strings, a way to skip a page, a progress
 * bar, and the page content for a pager position. DemographicsQuestionPage finds the page's screen
 * and passes its view model's calls to that screen. When an answer is given, the view model's
 * updateBackStack runs first, then onNext, then submitAnswer. Both updateBackStack and skip are
 * given a lambda that finishes the host activity.
 */
package app.demographics

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.demographics.ui.ProgressBarContent
import com.app.tgtg.R
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.model.remote.DemographicsScreens

/** The question of each demographics page. */
val DemographicsScreens.question: Int
    get() = when (this) {
        // These are the same question strings that the pages in DemographicsQuestionScreens.kt
        // show, so a page and its label stay in step.
        DemographicsScreens.FIRST -> R.string.demographics_question_age
        DemographicsScreens.SECOND -> R.string.demographics_question_household
        DemographicsScreens.THIRD -> R.string.demographics_question_occupation
        DemographicsScreens.FOURTH -> R.string.demographics_question_source
    }

/** The line under each page's question. */
val DemographicsScreens.details: Int
    get() = when (this) {
        // Only FOURTH, the page that also takes a free-text comment, has its own detail line.
        DemographicsScreens.FOURTH -> R.string.demographics_details_comment
        else -> R.string.demographics_details
    }

/** Leaves [screen] unanswered; the flow closes after the last page. */
fun DemographicsQuestionsFragment.skip(screen: DemographicsScreens) {
    // This lambda is only handed to the view model, which decides whether the activity finishes.
    viewModel.skip(screen) { requireActivity().finish() }
}

/** How far the user is through the pages: the bar fills its width while [visible] is set. */
@Composable
fun DemographicsProgress(visible: MutableState<Boolean>, pagerState: PagerState, pageCount: Int) {
    // The box is full width and 4 dp tall, and its constraints are converted with the current
    // density for the bar's content.
    BoxWithConstraints(Modifier.fillMaxWidth().height(4.dp)) {
        // The cast only widens the state's type parameter, so the bar gets the same state object
        // the caller toggles.
        @Suppress("UNCHECKED_CAST")
        ProgressBarContent(visible as MutableState<Any?>, pagerState, pageCount - 1, 0)(d_2(constraints, LocalDensity.current), currentComposer, 0)
    }
}

/** Page [page] of the questionnaire; an answer is kept, sent, and then [onNext] moves on. */
@Composable
fun DemographicsQuestionPage(fragment: DemographicsQuestionsFragment, screens: DemographicsScreens, page: Int, onNext: () -> Unit) {
    // A page outside the entries falls back to [screens]. For example, page 7 with four entries
    // gives [screens].
    val screen = DemographicsScreens.entries.getOrElse(page) { screens }
    val viewModel = fragment.viewModel
    val finish = { fragment.requireActivity().finish() }
    val submit: () -> Unit = { viewModel.submitAnswer(screen) }
    when (screen) {
        // updateBackStack gets the answer and the finish lambda before onNext moves the pager. The
        // screen then calls submit.
        DemographicsScreens.FIRST -> ProfileForumFirstScreen({ viewModel.updateBackStack(it, finish); onNext() }, submit)
        DemographicsScreens.SECOND -> ProfileForumSecondScreen({ viewModel.updateBackStack(it, finish); onNext() }, submit)
        DemographicsScreens.THIRD -> ActivityScreenProfileForum({ viewModel.updateBackStack(it, finish); onNext() }, submit)
        // The last page hands over both the answer and the comment.
        DemographicsScreens.FOURTH -> DemographicsQuestionScreen({ answer, comment -> viewModel.updateBackStack(answer, comment, finish); onNext() }, submit)
    }
}
