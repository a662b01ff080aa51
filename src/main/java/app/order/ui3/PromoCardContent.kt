/*
 * Draws one padded card-body row: the app logo, a 16dp gap, the app name in the card label style,
 * and a trailing 16dp gap, centered vertically. It matches the order-confirmed row's layout but
 * shows brand content, and it can only be called inside a caller's Column.
 */
package app.order.ui3

import com.app.tgtg.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.screens.IconResources
import app.screens.getStringRes
import app.ui.AppColors
import app.ui.Typography

internal object PromoCardContent {

    @Composable
    operator fun ColumnScope.invoke() {
        // The padding wraps the whole row, so the logo sits 16dp in from the card edge.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo is decorative; a null content description leaves the app name as the only
            // announced text.
            Image(painter = IconResources.painter(R.drawable.ic_tgtg_logo), contentDescription = null)
            Spacer(modifier = Modifier.width(16.dp))

            Text(
                text = getStringRes(R.string.app_name),
                color = AppColors.labelText,
                style = Typography.cardLabel,
            )
            // With the row padding, this leaves 32dp between the app name and the row's outer
            // edge.
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}
