package app.compose.screens

import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import badgescreen.BadgesScreen
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.app.tgtg.activities.badges.BadgesActivity

/**
 * The nav graph of a screen host, one graph per kind. Kind 0: the badges screen's graph, whose
 * "screen_overview" destination is the badges overview (its back button closes the activity), with
 * the details of the badge chosen and the info sheet.
 */
class NavGraphContent(private val host: Any, private val kind: Int) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        when (kind) {
            0 -> {
                val activity = host as BadgesActivity
                // The badge a link names ("badgeId") is the overview's argument, which its view model's saved state holds.
                val linked = navArgument(BadgesActivity.EXTRA_BADGE_ID) {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = activity.intent.getStringExtra(BadgesActivity.EXTRA_BADGE_ID)
                }
                builder.composable("screen_overview", listOf(linked)) {
                    val viewModel = hiltViewModel<ArticleHandler>()
                    val badges = viewModel.userBadges.collectAsState().value
                    // A badge's button leads out of the badges page, back where it was opened from.
                    if (badges != null) BadgesScreen(viewModel, badges, { activity.finish() }, { activity.finish() })
                }
            }
        }
    }
}
