package app.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.app.tgtg.R
import com.app.tgtg.activities.badges.BadgesActivity

/**
 * The nav graph of a screen host, one graph per kind. Kind 0: the badges screen's graph, whose
 * "screen_overview" destination is the badges overview (its back button closes the activity).
 */
class NavGraphContent(private val host: Any, private val kind: Int) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        when (kind) {
            0 -> {
                val activity = host as BadgesActivity
                builder.composable("screen_overview") {
                    Column(Modifier.padding(16.dp)) {
                        TextButton(onClick = { activity.finish() }) { Text(stringResource(R.string.sc1_back)) }
                        Text(stringResource(R.string.sc1_badges_title))
                    }
                }
            }
        }
    }
}
