package theme

import androidx.compose.ui.graphics.Color
import app.ui.AppColors

/** The light background of the app's Compose screens. */
val BackgroundColor: Color = AppColors.backgroundColor
