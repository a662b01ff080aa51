/*
 * Renders the badges page as a column holding a badge list, a details sheet, an info sheet and a
 * web link sheet, all driven by shared mutable states. Selecting a badge writes its id into
 * navigator, and that id keys a coroutine that loads details. showBadgesSheet and showBadgesLink
 * decide whether their sheets appear, and the lambdas created here set them back to false.
 */
package app.badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.screens.ArticleHandler
import app.ui.binding.ViewBindings.renderBadgeDetails as BadgeDetailsSheet
import androidx.compose.runtime.currentComposer
import app.ui.compose.ComposeBlockLambda
import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import app.common.ItemDetailsInitializer
import kotlinx.coroutines.CoroutineScope
import orders.InfoSheet
import screens.WebLinkSheet
import app.ui.compose.CallbackDispatcher
import app.ui.compose.Section
import app.ui.AppColors
import app.badges.ReloadOnChangeCoroutine as BadgeDetailsEffect
import app.badges.ToggleFlagAction as BadgeDetailsDismissAction

@Composable
fun BadgesScreen(
    viewModel: ArticleHandler,
    userBadges: UserBadgesResponse,
    navigator: MutableIntState,
    showBadgesSheet: MutableState<Boolean>,
    onBadgeClick: (UserBadgeDetailsResponse) -> Unit,
    showBadgesLink: MutableState<Boolean>,
    values: PaddingValues,
) {
    // Background comes before padding, so the screen colour also fills the inset area while the
    // content sits inside it.
    Column(
        modifier = Modifier.background(AppColors.screenBackground, RectangleShape).padding(values).fillMaxSize(),
    ) {
        Column {
            val listViewModel = hiltViewModel<ArticleHandler>()
            // Kind 0 writes the selected Int into navigator, which keys the details effect below.
            // It is remembered without keys, so it keeps the first navigator passed.
            val onBadgeSelected = remember { BadgeSelectionHandler(0, navigator) }
            val onInfoClick = remember { { showBadgesSheet.value = true } }
            // The list is composed through its merged restart lambda (kind 1: the badges list).
            ComposeBlockLambda(Modifier, userBadges, listViewModel, onBadgeSelected, onInfoClick, 0, 0).invoke(currentComposer, 0)
        }
        @Suppress("UNCHECKED_CAST")
        val loadBadgeDetails = remember(viewModel) {
            // Rebuilt only when viewModel changes. The cast lets LaunchedEffect take it as its
            // block.
            BadgeDetailsEffect(-1, viewModel, navigator, null) as suspend CoroutineScope.() -> Unit
        }
        // Keyed on the current badge id, so selecting another badge cancels the running load and
        // starts a new one.
        LaunchedEffect(navigator.value, loadBadgeDetails)
        val badgeDetailsVisible = viewModel.badgeDetails.collectAsState().value
        if (badgeDetailsVisible != null) {
            // Details appear only when they belong to the currently selected id, so a result from
            // an earlier selection stays hidden.
            if (badgeDetailsVisible.badgeId == navigator.value) {
                val onDismiss = remember { BadgeDetailsDismissAction(navigator) }
                val onBadgeAction = remember(onBadgeClick) { CallbackDispatcher(3, onBadgeClick as (Any?) -> Any?) }
                val onViewModelAction = remember(viewModel) { atd.e.a_2(viewModel, 2) }
                val onDetailsAction = remember(viewModel) { ItemDetailsInitializer<Unit>(viewModel, 4) }
                BadgeDetailsSheet(Modifier, badgeDetailsVisible, onDismiss, onBadgeAction, onViewModelAction, onDetailsAction)
            }
        }
        // Both dismiss and OK just hide the info sheet.
        if (showBadgesSheet.value) {
            val context = LocalContext.current
            val onDismiss = remember { { showBadgesSheet.value = false } }
            val onOk = remember { { showBadgesSheet.value = false } }
            InfoSheet(Modifier, Section.BADGES, viewModel.getTitle(context), onDismiss, onOk)
        }
        if (showBadgesLink.value) {
            val context = LocalContext.current
            val title = viewModel.getTitle(context)
            // A missing badges URL becomes an empty String, so WebLinkSheet always receives a
            // non-null value. Its click hides the sheet.
            val url = viewModel.configRepository.getConfig().userBadgesUrl ?: ""
            val onClick = remember { { showBadgesLink.value = false } }
            WebLinkSheet(Modifier, title, url, onClick)
        }
    }
}
