/*
 * Composes the questionnaire's controls and pages through a composer: a row with back, a page
 * counter and next, above a horizontal pager. The buttons reach the pager only through the given
 * callbacks, and each page draws the screen at its index in the fragment view model's screens.
 */
package questions

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.model.remote.DemographicsScreens
import h1.t_2
import W.compose

/**
 * The questionnaire's content: the page position and back/next buttons above a pager whose pages
 * are the fragment's question screens (paging by swipe is off: the buttons move it).
 */
class QuestionsLayout(
    private val scope: t_2,
    private val onHelpersChanged: Function0<*>,
    private val pagerState: PagerState,
    private val fragment: DemographicsQuestionsFragment,
    private val screen: DemographicsScreens,
    private val onPreviousPage: Function0<*>,
    private val finishing: MutableState<Any?>,
    private val saving: MutableState<Any?>,
    private val pageCount: Int,
    private val onNextPage: Function0<*>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        composer.compose { Content() }
    }

    @androidx.compose.runtime.Composable
    private fun Content() {
        // Either flag being true disables both buttons, so no page change starts while saving or
        // finishing; null or false counts as not busy.
        val busy = saving.value == true || finishing.value == true
        Row(Modifier.fillMaxWidth().padding(16.dp)) {
            // Back is also off on the first page, where currentPage is 0.
            TextButton(enabled = !busy && pagerState.currentPage > 0, onClick = { onPreviousPage.invoke() }) {
                Text(stringResource(R.string.back))
            }
            // currentPage is zero-based, so the third of five pages reads as 3 of 5.
            Text(stringResource(R.string.page_of, pagerState.currentPage + 1, pageCount), Modifier.padding(12.dp))
            TextButton(enabled = !busy, onClick = { onNextPage.invoke() }) { Text(stringResource(R.string.next)) }
        }
        // Swiping is off, so the page changes only when code changes the pager state.
        HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
            val pageScreen = fragment.viewModel.screens[page]
            // The lambda given to showScreen finishes the fragment's activity.
            with(fragment) { pageScreen.showScreen { requireActivity().finish() } }
        }
    }
}
