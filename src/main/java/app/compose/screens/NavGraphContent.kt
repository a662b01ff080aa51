package app.compose.screens

import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.badges.BadgesScreen
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.app.tgtg.R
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
                builder.composable("screen_overview") {
                    val viewModel = hiltViewModel<ArticleHandler>()
                    val badges = viewModel.userBadges.collectAsState().value
                    // The badge a link names ("badgeId") opens at once.
                    val selected = remember { mutableIntStateOf(activity.intent.getStringExtra(BadgesActivity.EXTRA_BADGE_ID)?.toIntOrNull() ?: -1) }
                    val showInfo = remember { mutableStateOf(false) }
                    val showLink = remember { mutableStateOf(false) }
                    Scaffold(topBar = { TextButton(onClick = { activity.finish() }) { Text(stringResource(R.string.sc1_back)) } }) { padding ->
                        if (badges != null) BadgesScreen(viewModel, badges, selected, showInfo, { selected.intValue = -1 }, showLink, padding)
                    }
                }
            }
        }
    }
}
