/*
 * Draws one card-body row: a check-circle icon, a 16dp gap, the order-confirmed label in the card
 * label style, and a trailing 16dp gap. All items are centered vertically. Because it extends
 * ColumnScope, it can only be called from inside a caller's Column.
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

/**
 * Card content: an icon followed by a text label in a padded row.
  */
internal object CardIconTextContent {

    @Composable
    operator fun ColumnScope.invoke() {
        // The 16dp padding surrounds the whole row, so the icon starts 16dp in from the card edge.
        // Arrangement.Start packs the children at the leading side.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative, so screen readers announce
            // only the label.
            Image(painter = IconResources.painter(R.drawable.ic_check_circle), contentDescription = null)
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = getStringRes(R.string.order_confirmed),
                color = AppColors.labelText,
                style = Typography.cardLabel,
            )
            // Together with the row padding, this spacer leaves 32dp between the label's end and
            // the row's outer edge.
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}
