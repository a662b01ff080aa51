package pickup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.AppColors
import app.ui.Typography

/** An item card's pickup line ("Tomorrow  16:00 - 17:00", or sold out). */
@Composable
fun PickupTimeText(text: String) {
    Text(text, color = AppColors.textSecondary, style = Typography.bodySmall, maxLines = 1)
}
