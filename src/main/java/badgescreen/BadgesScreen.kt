package badgescreen

import androidx.compose.runtime.Composable
import app.compose.screens.ArticleHandler
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse

/** The badges page under the name the badges dispatcher calls it by: [app.ui.screen.BadgesScreen]. */
@Composable
fun BadgesScreen(viewModel: ArticleHandler, userBadges: UserBadgesResponse, onBack: () -> Unit, onBadgeClick: (Any?) -> Unit) =
    app.ui.screen.BadgesScreen(viewModel, userBadges, onBack, onBadgeClick)
