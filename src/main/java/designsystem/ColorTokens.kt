package designsystem

import androidx.compose.ui.graphics.Color

/** The design system's colour roles. */
object ColorTokens {
    /** The brand colour of main buttons and icons. */
    @JvmStatic
    val primary = Color(0xFF00615F)
}
