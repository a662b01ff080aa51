/*
 * Holds two small composables in the app's colours and type styles: a centred, padded message in
 * the secondary text colour for an empty product list, and an outlined button with a rounded
 * border and label in the primary colour.
 */
package widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.screens.getStringRes
import app.ui.AppColors
import com.app.tgtg.R
import theme.AppTypography

object Widgets {
    /** The message shown in place of an empty product list. */
    @Composable
    fun NoProducts(modifier: Modifier = Modifier) {
        // The box centres the message within whatever size the caller's modifier gives it; with
        // the default modifier the box just wraps the text.
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text(
                text = getStringRes(R.string.pc_no_products),
                modifier = Modifier.padding(16.dp),
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTypography.body
            )
        }
    }

    /** An outlined button: the secondary action beside a primary one. */
    @Composable
    fun SecondaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
        // The caller's modifier sizes and places the button; its shape and border are fixed at
        // 20dp corners and a 1dp primary line.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(20.dp),
            border = BorderStroke(1.dp, AppColors.primary)
        ) {
            Text(text = text, color = AppColors.primary, style = AppTypography.button)
        }
    }
}
