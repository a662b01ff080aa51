package theme

import androidx.compose.ui.graphics.Color

/** The colour of the soft shadow under raised sheets and cards. */
val ShadowColor = Color(0x33000000)
