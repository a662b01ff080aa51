package app.demographics

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import com.app.tgtg.R
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.model.remote.DemographicsScreens

/** The question of each demographics page. */
val DemographicsScreens.question: Int
    get() = when (this) {
        DemographicsScreens.FIRST -> R.string.demographics_question_age
        DemographicsScreens.SECOND -> R.string.demographics_question_household
        DemographicsScreens.THIRD -> R.string.demographics_question_occupation
        DemographicsScreens.FOURTH -> R.string.demographics_question_source
    }

/** The line under each page's question. */
val DemographicsScreens.details: Int
    get() = when (this) {
        DemographicsScreens.FOURTH -> R.string.demographics_details_comment
        else -> R.string.demographics_details
    }

/** Leaves [screen] unanswered; the flow closes after the last page. */
fun DemographicsQuestionsFragment.skip(screen: DemographicsScreens) {
    viewModel.skip(screen) { requireActivity().finish() }
}

/** How far the user is through the pages; shown while [visible] is set. */
@Composable
fun DemographicsProgress(visible: MutableState<Boolean>, pagerState: PagerState, pageCount: Int) {
    AnimatedVisibility(visible.value) {
        LinearProgressIndicator(
            progress = { (pagerState.currentPage + 1f) / pageCount.coerceAtLeast(1) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = AppColors.brandGreen,
        )
    }
}

/** Page [page] of the questionnaire; an answer is kept, sent, and then [onNext] moves on. */
@Composable
fun DemographicsQuestionPage(fragment: DemographicsQuestionsFragment, screens: DemographicsScreens, page: Int, onNext: () -> Unit) {
    val screen = DemographicsScreens.entries.getOrElse(page) { screens }
    val viewModel = fragment.viewModel
    val finish = { fragment.requireActivity().finish() }
    val submit = { viewModel.submitAnswer(screen) }
    when (screen) {
        DemographicsScreens.FIRST -> ProfileForumFirstScreen({ viewModel.updateBackStack(it, finish); onNext() }, submit)
        DemographicsScreens.SECOND -> ProfileForumSecondScreen({ viewModel.updateBackStack(it, finish); onNext() }, submit)
        DemographicsScreens.THIRD -> ActivityScreenProfileForum({ viewModel.updateBackStack(it, finish); onNext() }, submit)
        DemographicsScreens.FOURTH -> DemographicsQuestionScreen({ answer, comment -> viewModel.updateBackStack(answer, comment, finish); onNext() }, submit)
    }
}
