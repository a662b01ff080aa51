package actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import app.ui.AppColors
import W.compose
import com.app.tgtg.model.remote.Server
import serverpicker.ServerPickerFragment

/**
 * Animated content of the screens in ScreenContent, by [kind]: 6 the server picker's list, one
 * row per visible server, the selected one highlighted; a tap selects.
 */
class ButtonContent(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            6 -> serverList(composer)
            else -> throw IllegalArgumentException("No button content of kind $kind")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun serverList(composer: Composer) {
        val fragment = first as ServerPickerFragment
        val visibleServers = second as MutableState<Any?>
        val selectedServer = fourth as State<Any?>
        composer.compose {
            val servers = visibleServers.value as List<Server>? ?: emptyList()
            val selected = selectedServer.value as Server?
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                items(servers) { server ->
                    val isSelected = selected?.domain.equals(server.domain, ignoreCase = true)
                    Column(
                        modifier =
                            Modifier.fillMaxWidth()
                                .background(if (isSelected) AppColors.Primary else Color.Transparent)
                                .clickable { fragment.viewModel.selectServer(server) }
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                    ) {
                        Text(text = server.name, style = AppTextStyles.Label, color = if (isSelected) Color.White else AppColors.TextPrimary)
                        Text(text = server.domain, style = AppTextStyles.BodySmall, color = if (isSelected) Color.White else AppColors.TextSecondary)
                    }
                }
            }
        }
    }
}
