package textui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import theme.AppTypography

object TextComposables {
    /** A filled primary button with one line of text. */
    @Composable
    fun PrimaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, enabled: Boolean = true) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.primary,
                contentColor = AppColors.surface,
                disabledContainerColor = AppColors.surfaceVariant,
                disabledContentColor = AppColors.textDisabled
            )
        ) {
            Text(text = text, style = AppTypography.button)
        }
    }

    /** Throws NullPointerException when obj is null. */
    @JvmStatic
    fun <T> checkNotNull(obj: T?): T = obj ?: throw NullPointerException("null reference")
}
