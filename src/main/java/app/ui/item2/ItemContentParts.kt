/*
 * Compose pieces for an item screen: an empty-state placeholder, a tag chip, an 8dp dot, a price
 * button and a charity schedule section. The schedule section reads state flows from
 * CharityScheduleViewModel and keeps a HorizontalPager and the view model's selected date in step
 * both ways. When the visible page changes, selectedDate is written back to the view model. When a
 * date dot is tapped, onDateSelected runs and the pager then scrolls to that index. Quantity
 * buttons call updateUserPortion with the current page index, launched in the composition's
 * coroutine scope.
 */
package app.ui.item2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.DateUtils2
import app.common.DimensionUtils
import app.compose.screens.ScreenListContent
import app.ui.AppColors
import app.ui.Typography
import app.ui.components.Divider
import app.ui.schedule.TimeBanner
import charity.CharityScheduleViewModel
import charity.DateSelectionDotView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.ItemTagInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Centered product icon above a centered message; the caller's modifier comes first, so its size
 * and padding sit outside the background.
 */
@Composable
fun EmptyProductContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.background(AppColors.Background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_product),
            contentDescription = "ProductImage",
            modifier = Modifier
                .requiredWidth(112.dp)
                .height(112.dp),
            colorFilter = ColorFilter.tint(AppColors.IconTint)
        )
        Text(
            text = stringResource(R.string.item_schedule_screen_empty),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            color = AppColors.TextSecondary,
            textAlign = TextAlign.Center,
            style = Typography.bodyStyle
        )
    }
}

@Composable
fun TagChip(info: ItemTagInfo) {
    // The outline and the text both take tagColor(info.id), so they always match. The clip comes
    // before the background, which keeps the fill inside the 16dp rounded corners.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                shape = RoundedCornerShape(16.dp),
                color = DimensionUtils.tagColor(info.id)
            )
            .background(DimensionUtils.tagBackgroundColor(info.id))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    ) {
        Row {
            Image(
                painter = painterResource(id = R.drawable.ic_tag),
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.CenterVertically)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = info.shortText,
                color = DimensionUtils.tagColor(info.id),
                style = Typography.tagNameStyle,
            )
        }
    }
}

@Composable
fun SpacerBox(modifier: Modifier = Modifier) {
    // Fixed 8dp circle filled with DotColor.
    Box(
        modifier = modifier
            .background(AppColors.DotColor, CircleShape)
            .size(8.dp)
    )
}


@Composable
fun PriceActionButton(price: String, isActionButtonEnable: Boolean = false, onClick: () -> Unit) {
    // isActionButtonEnable only swaps colors and never disables the button, so onClick fires in
    // both cases. When true, the button is filled Primary with Background text. When false, it is
    // Surface with Primary text. The 2dp Primary border is kept either way.
    Button(
        onClick = onClick,
        modifier = Modifier,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(containerColor = if (isActionButtonEnable) AppColors.Primary else AppColors.Surface),
        border = BorderStroke(2.dp, AppColors.Primary)
    ) {
        Text(
            text = price,
            style = Typography.buttonStyle,
            color = if (isActionButtonEnable) AppColors.Background else AppColors.Primary,
            textAlign = TextAlign.Center
        )
    }
}


@Composable
fun CharityScheduleSection(modifier: Modifier = Modifier, viewModel: CharityScheduleViewModel) {

    // A new formatter is built on each recomposition; "MMM dd" in the default locale gives labels
    // such as "Mar 05".
    val formatter = SimpleDateFormat("MMM dd", Locale.getDefault())
    val totalQuantity = viewModel.totalQuantity.collectAsState().value
    // first() and last() throw on an empty list, so availableDates must hold at least one date
    // whenever this composes.
    val startDate = viewModel.availableDates.collectAsState().value.first()
    val endDate = viewModel.availableDates.collectAsState().value.last()
    val availableDates = viewModel.availableDates.collectAsState().value
    val selectedIndex = viewModel.selectedIndex.collectAsState().value
    val state = viewModel.state.collectAsState().value
    val scope = rememberCoroutineScope()
    // The start page is the first date on the same day as viewModel.selectedDate. indexOfFirst
    // gives -1 when no date matches.
    val pagerState = rememberPagerState(
        initialPage = availableDates.indexOfFirst { DateUtils2.isSameDay(it, viewModel.selectedDate) },
        pageCount = { availableDates.size }
    )

    // Keeps the selected date in sync with the visible page
    LaunchedEffect(pagerState) {
        // collectLatest drops unfinished work for an older page when a newer page arrives. The
        // list is read from the flow's current value rather than the captured one. getOrNull skips
        // a page index that is past the end of that list.
        snapshotFlow { pagerState.currentPage }.collectLatest { page ->
            val selectedDate = viewModel.availableDates.value.getOrNull(page) ?: return@collectLatest
            viewModel.selectedDate = selectedDate
        }
    }

    Column(
        modifier = modifier
            .background(AppColors.Surface)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // The 56dp side padding on the title leaves room for the info icon aligned at CenterEnd,
        // so the centered text does not run under it.
        Box(
            modifier = Modifier
                .padding(vertical = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.item_schedule_screen_schedule),
                style = Typography.titleStyle,
                color = AppColors.TextPrimary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 56.dp)

            )

            Image(
                painter = painterResource(id = R.drawable.info_ic),
                contentDescription = "InfoIcon",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterEnd),
                colorFilter = ColorFilter.tint(AppColors.TextSecondary)
            )
        }
        Column(
            modifier = Modifier
                .background(AppColors.Surface)
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            // These labels show the first and last available dates, so the banner shows the whole
            // range rather than the selected day.
            val dateText = formatter.format(startDate.time)
            val dateText2 = formatter.format(endDate.time)

            // Both callbacks pass pagerState.currentPage, so the portion change applies to the
            // page currently shown. The boolean is true to increase and false to decrease.
            TimeBanner(
                modifier = Modifier.padding(vertical = 16.dp),
                totalQuantity = totalQuantity,
                scheduledStartTime = dateText,
                scheduledEndTime = dateText2,
                decreaseQuantity = {
                    scope.launch { viewModel.updateUserPortion(false, pagerState.currentPage) }
                },
                increaseQuantity = {
                    scope.launch { viewModel.updateUserPortion(true, pagerState.currentPage) }
                }
            )

            DateSelectionDotView(
                modifier = Modifier.padding(top = 24.dp),
                dates = availableDates,
                selectedDate = viewModel.selectedDate,
                selectedIndex = selectedIndex,
                onDateSelected = { index ->
                    scope.launch {
                        // The view model is updated before the scroll starts. The animated scroll
                        // then moves currentPage, and the effect above writes selectedDate again.
                        // It can do so for pages passed on the way, and it ends at this index.
                        viewModel.onDateSelected(index)
                        pagerState.animateScrollToPage(index)
                    }
                }
            )

            Divider(
                modifier = Modifier.padding(top = 16.dp),
                color = AppColors.DividerColor
            )

            // The page index is not used: every page renders the same ScreenListContent from the
            // single state value in the view model.
            HorizontalPager(state = pagerState) {
                ScreenListContent(uiState = state)
            }
        }
    }
}
