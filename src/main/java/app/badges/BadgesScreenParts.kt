package app.badges

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.screens.ArticleHandler
import app.ui.AppColors
import app.ui.Typography
import app.ui.compose.Section
import com.app.tgtg.R
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import topbar.TopBar

/** The badges list under the badges page's bar: [BadgesScreen] with the bar's padding first. */
@Composable
fun BadgesContent(
    values: PaddingValues,
    viewModel: ArticleHandler,
    userBadges: UserBadgesResponse,
    selectedBadgeId: MutableIntState,
    showBadgesSheet: MutableState<Boolean>,
    onBadgeClick: (Any?) -> Unit,
    showBadgesLink: MutableState<Boolean>,
) = BadgesScreen(viewModel, userBadges, selectedBadgeId, showBadgesSheet, onBadgeClick, showBadgesLink, values)

/** The badges page's bar: back, the title, and an info button that sets [showInfo]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BadgesTopBar(onBackPressed: () -> Unit, viewModel: ArticleHandler, showInfo: MutableState<Boolean>) {
    TopBar(
        title = viewModel.getTitle(LocalContext.current),
        onBack = onBackPressed,
        actions = { IconButton(onClick = { showInfo.value = true }) { Text("i", color = AppColors.primary) } },
    )
}

/**
 * The sheet shown when a badge is earned: the title, the date it was earned and a button that
 * closes the sheet, then runs [onCTAClicked]. Opened from Discover the button opens the badges.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BadgeEarnedSheetContent(
    modifier: Modifier,
    openedFrom: Section,
    scope: CoroutineScope,
    sheetState: SheetState,
    onCTAClicked: () -> Unit,
    earnedDate: String,
) {
    Column(
        modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.badges_earned_title), color = AppColors.textPrimary, style = Typography.title)
        Text(earnedDate, color = AppColors.textSecondary, style = Typography.body)
        Button(onClick = { scope.launch { sheetState.hide() }.invokeOnCompletion { onCTAClicked() } }) {
            Text(stringResource(if (openedFrom == Section.DISCOVER) R.string.badges_info_open else R.string.badges_info_ok))
        }
    }
}
