/*
 * Shows a rating followed by a star on a small rounded pill; a null value draws nothing at all.
 */
package rating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography

/** An item's average rating ("4.3 ★") on a small pill; nothing without a value. */
@Composable
fun RatingBadge(value: String?) {
    // Returning before anything is composed means no empty pill takes space.
    value ?: return
    // The background comes before the padding, so the pill also covers the padding.
    Text("$value \u2605", Modifier.background(AppColors.divider, RoundedCornerShape(8.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
        color = AppColors.textPrimary, style = Typography.caption)
}
