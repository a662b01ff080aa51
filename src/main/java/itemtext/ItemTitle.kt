package itemtext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.ui.AppColors
import app.ui.Typography

/** An item card's title: one line, cut with an ellipsis. */
@Composable
fun ItemTitle(title: String) {
    Text(title, color = AppColors.textPrimary, style = Typography.cardTitle, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
