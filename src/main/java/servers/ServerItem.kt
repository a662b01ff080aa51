/*
 * Draws one row of the server list. Selection changes only the colours: a primary background with
 * white text when selected, and a transparent background with the primary and secondary text
 * colours otherwise.
 */
package servers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import app.ui.AppColors
import com.app.tgtg.model.remote.Server

/** A server row: name and address, highlighted when selected; a tap hands the server to [onSelect]. */
@Composable
fun ServerItem(server: Server, isSelected: Boolean, onSelect: ((Server) -> Unit)?) {
    // Background and clickable come before padding, so the colour fills the whole row and taps
    // count anywhere on it, padding included. With a null onSelect the row takes no taps.
    Column(
        modifier =
            Modifier.fillMaxWidth()
                .background(if (isSelected) AppColors.Primary else Color.Transparent)
                .clickable(enabled = onSelect != null) { onSelect?.invoke(server) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(text = server.name, style = AppTextStyles.Label, color = if (isSelected) Color.White else AppColors.TextPrimary)
        Text(text = server.domain, style = AppTextStyles.BodySmall, color = if (isSelected) Color.White else AppColors.TextSecondary)
    }
}
