package actions

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Callbacks that launch in a screen's scope, one job per kind. Kind 7: the pager's previous page. */
class ScopedAction(private val kind: Int, private val scope: CoroutineScope, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> {
                val pagerState = target as PagerState
                if (pagerState.currentPage > 0) {
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                }
            }
        }
    }
}
