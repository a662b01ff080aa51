package app.compose.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.ui.AppColors

/** The app's theme and background around a screen's composable content. */
@Composable
fun ScreenContent(content: @Composable () -> Unit) {
    MaterialTheme {
        Surface(color = AppColors.surface) { content() }
    }
}
