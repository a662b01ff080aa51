// Stand-in name for TextStyle's copy with defaults (TextStyle.copy$default) as the app's code
// calls it: the base style with the arguments whose bit in mask is clear put in its place. The
// callers give the colour alone (bit 0), packed in a long.
package app.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object TextStyleSpec {
    @JvmStatic
    fun copyWith(
        kind: Int,
        mask: Int,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        lineHeight: Long,
        fontWeight: Any?,
        base: TextStyle,
        fontFamily: Any?,
        textAlign: Any?,
        textDecoration: Any?,
        shadow: Any?,
    ): TextStyle = if (mask and 1 == 0) base.copy(color = Color(color.toULong())) else base
}
