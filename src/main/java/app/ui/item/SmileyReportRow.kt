/*
 * Draws a full-width tappable row with a symbol and a link-coloured report label, 8 dp apart.
 * clickable sits before padding, so the whole padded row takes the tap, not just the label.
 */
@file:JvmName("ItemScreenComposablesKt")
@file:JvmMultifileClass

package app.ui.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import com.app.tgtg.R

/** The row under an item that lets the user report a problem with it; a tap runs [onClick]. */
@Composable
fun SmileyReportRow(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The symbol is a text character, not an image, so it takes the body style's size and the
        // secondary text colour.
        Text(text = "\u2639", style = Typography.body, color = AppColors.textSecondary)
        Text(text = stringResource(R.string.report_issue), style = Typography.body, color = AppColors.link)
    }
}
