/*
 * Draws one feedback reason as a single row: a 24 dp image from a drawable resource, then the text
 * 8 dp to its right, both centred vertically. The 8 dp top padding spaces the row from the one
 * above.
 */
package app.ui.feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography

/** One reason customers gave in their ratings: its icon ([iconRes]) and [text]. */
@Composable
fun PositiveFeedbackItem(iconRes: Int, text: String) {
    Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The image has no content description, so the text beside it carries the meaning.
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text = text, modifier = Modifier.padding(start = 8.dp), color = AppColors.textPrimary, style = Typography.body)
    }
}
