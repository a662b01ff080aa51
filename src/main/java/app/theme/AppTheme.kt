package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import app.ui.AppColors

/** The app's Compose theme: Material 3 in the brand's colours on the light background. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = AppColors.primary,
            background = AppColors.backgroundColor,
            surface = AppColors.backgroundColor,
        ),
        content = content,
    )
}
