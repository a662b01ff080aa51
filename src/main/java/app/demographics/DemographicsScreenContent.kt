/*
 * Lays out a demographics question flow inside a ConstraintLayout: a header at the top, a progress
 * overlay under it, and a horizontal pager of question pages that fills the rest. The header and
 * the pager share pagerState, so the header's back flag and the pager's page index both follow the
 * same current page. contentExpanded decides whether the overlay stretches to the parent's bottom.
 * Skip and the header texts go through the fragment, using the ids held in screens.
 */
package app.demographics

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.model.remote.DemographicsScreens
import components.DemographicsHeader
import app.ui.AppColors

@Composable
internal fun ConstraintLayoutScope.DemographicsScreenContent(
    fragment: DemographicsQuestionsFragment,
    screens: DemographicsScreens,
    pagerState: PagerState,
    onBack: () -> Unit,
    onNext: () -> Unit,
    contentExpanded: MutableState<Boolean>,
    progressVisible: MutableState<Boolean>,
    pageCount: Int
) {
    // Each of the three references is attached by constrainAs below; header must be attached
    // before the overlay and pager can link to header.bottom.
    val (header, overlay, pager) = createRefs()
    // The back flag is true only from page index 1 onward, so the first page (index 0) shows no
    // back action.
    DemographicsHeader(
        Modifier.constrainAs(header) { top.linkTo(parent.top) },
        pagerState.currentPage > 0,
        fragment.getString(screens.question),
        fragment.getString(screens.details),
        { onBack() },
        { fragment.skip(screens) }
    )
    // The overlay and the pager both start at header.bottom and overlap; zIndex(1f) keeps the
    // overlay drawn above the pager even though the pager is composed later.
    Box(
        modifier = Modifier
            .animateContentSize()
            .constrainAs(overlay) {
                top.linkTo(header.bottom)
                // Only when expanded is the bottom tied to the parent's bottom, stretching the overlay
                // down. Otherwise it wraps its content, and animateContentSize animates the
                // change.
                if (contentExpanded.value) {
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                }
            }
            .zIndex(1f)
    ) {
        DemographicsProgress(progressVisible, pagerState, pageCount)
    }
    // Each page receives its own index, so DemographicsQuestionPage picks the question for that
    // position from screens.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .constrainAs(pager) { top.linkTo(header.bottom) }
            .fillMaxSize()
            .background(AppColors.background),
        verticalAlignment = Alignment.Top
    ) { page ->
        DemographicsQuestionPage(fragment, screens, page, onNext)
    }
}
