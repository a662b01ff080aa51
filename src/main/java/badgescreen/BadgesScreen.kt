package badgescreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.screens.ArticleHandler
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse

/**
 * The badges page: a bar with the back button ([onBack]) and the title; the badge the view model
 * was asked for is handed to [onBadgeClick].
 */
@Composable
fun BadgesScreen(viewModel: ArticleHandler, userBadges: UserBadgesResponse, onBack: () -> Unit, onBadgeClick: (Int) -> Unit) {
    val requested = viewModel.requestedBadge.collectAsState().value
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("Back") }
            Text("Badges", fontWeight = FontWeight.Bold)
        }
        if (requested >= 0) {
            TextButton(onClick = { onBadgeClick(requested) }) { Text("Badge $requested") }
        }
    }
}
