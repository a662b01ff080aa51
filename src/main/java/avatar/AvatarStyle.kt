package avatar

import androidx.compose.ui.graphics.Color

/** An avatar look the user picks: a symbol drawn in [foregroundColor] on [backgroundColor]. */
data class AvatarStyle(
    val backgroundColor: Color,
    val symbol: Int,
    val foregroundColor: Color,
)
