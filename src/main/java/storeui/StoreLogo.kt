/*
 * Draws app.order.screens.StoreLogo clipped to a 56dp circle, with a plain surfaceVariant colour
 * painter as its fourth argument, inside a box of the same size; the availability dot is a second
 * child of that box.
 */
package storeui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.ui.AppColors

/** A round store logo; a green dot in its corner tells that bags are available. */
@Composable
fun StoreLogo(url: String?, showBagsAvailable: Boolean) {
    Box(modifier = Modifier.size(56.dp)) {
        app.order.screens.StoreLogo(
            url,
            null,
            Modifier.size(56.dp).clip(CircleShape),
            ColorPainter(AppColors.surfaceVariant)
        )
        if (showBagsAvailable) {
            // Drawn after the logo, this 12dp primary circle sits on top of it, inset 2dp from the
            // bottom-end corner.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(2.dp)
                    .size(12.dp)
                    .background(AppColors.primary, CircleShape)
            )
        }
    }
}
