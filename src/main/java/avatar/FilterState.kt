package avatar

import androidx.compose.ui.graphics.Color

/** The avatar as the profile screen draws it: the symbol's index and its two colours. */
data class FilterState(
    val avatarIndex: Int,
    val primaryColor: Color,
    val secondaryColor: Color,
)
