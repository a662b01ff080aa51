package app.theme

import androidx.compose.ui.text.TextStyle
import theme.AppTypography

/** The app's text styles under the names its newer screens use; each is one of AppTypography's. */
object AppTextStyles {
    @JvmField val Display: TextStyle = AppTypography.headline
    @JvmField val Heading: TextStyle = AppTypography.heading
    @JvmField val Title: TextStyle = AppTypography.titleMedium
    @JvmField val Body: TextStyle = AppTypography.body
    @JvmField val BodySmall: TextStyle = AppTypography.bodySmall
    @JvmField val Label: TextStyle = AppTypography.label
}
