package cards

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import com.app.tgtg.R

/** Shown in place of the saved cards when the user has none. */
@Composable
fun EmptyCardList() {
    Text(
        stringResource(R.string.payments_no_saved_cards),
        modifier = Modifier.padding(32.dp),
        style = Typography.labelLarge,
        color = AppColors.secondaryText,
    )
}
