/*
 * Lays out an order card header as a full-width column: a 16dp top gap, the centered card title,
 * an 8dp gap, the header image, and a 16dp bottom gap. As a ColumnScope extension it nests inside
 * the caller's column. Every child is centered horizontally.
 */
package app.order.ui3

import com.app.tgtg.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.screens.IconResources
import app.screens.getStringRes
import app.ui.AppColors
import app.ui.Typography

/** Card content: a centered title above a header image. */
internal object OrderCardContent {

    @Composable
    operator fun ColumnScope.invoke() {
        // With fillMaxWidth and CenterHorizontally, the title and image center across the card.
        // Arrangement.Center only has an effect if the column is given more height than its
        // children need.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // TextAlign.Center centers each wrapped line; without it, a multi-line title would sit
            // left-aligned inside its centered box.
            Text(
                text = getStringRes(R.string.order_card_title),
                color = AppColors.titleText,
                style = Typography.cardTitle,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(8.dp))
            
            // The header image is decorative, so no content description is given.
            Image(painter = IconResources.painter(R.drawable.bg_order_card_header), contentDescription = null)
            Spacer(modifier = Modifier.height(16.dp))

        }
    }


}
