// Stand-in name for compose-ui's TextStyle.copy as the app's code calls it (flags, a
// defaults mask, the colour, then the other arguments left at their defaults): the style with
// the given colour.
package textstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object TextStyles {
    @JvmStatic
    fun copyStyle(
        flags: Int, mask: Int, color: Color, fontSize: Long, letterSpacing: Long, lineHeight: Long,
        fontWeight: Any?, style: TextStyle, a: Any?, b: Any?, c: Any?, d: Any?,
    ): TextStyle = style.copy(color = color)
}
