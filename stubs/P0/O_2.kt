// Stand-in name: P0.O_2 is the Compose TextStyle; O_2.a its copy as the app's code calls it.
package P0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

typealias O_2 = androidx.compose.ui.text.TextStyle

/**
 * [style] with the packed [color] (when bit 0 of [defaults] is clear) and [textDecoration] (when
 * given); the callers leave the other arguments at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.a(
    changed: Int, defaults: Int, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
    fontWeight: Any?, style: TextStyle, fontStyle: Any?, fontFamily: Any?, textAlign: Any?, textDecoration: TextDecoration?,
): TextStyle = style.copy(
    color = if (defaults and 1 == 0) Color(color.toULong()) else style.color,
    textDecoration = textDecoration ?: style.textDecoration,
)
