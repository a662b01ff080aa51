package app.rating.questions

import androidx.compose.foundation.pager.PagerState
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import kotlinx.coroutines.CoroutineScope

/** Launched by the questions' back action: the pager goes back one question; the first stays. */
class RetreatQuestionPage(
    private val fragment: RatingQuestionsFragment,
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pagerState.currentPage > 0) pagerState.animateScrollToPage(pagerState.currentPage - 1)
    }
}
