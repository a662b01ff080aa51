package app.pager.actions

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Moves the question pager on to the next question, with the pager's scroll animation. */
class QuestionPagerSuspendLambda(
    private val pager: PagerState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pager.currentPage + 1 < pager.pageCount) {
            pager.animateScrollToPage(pager.currentPage + 1)
        }
    }
}
