// Stand-in names for Compose drawing (continued): g_2.a(size, offset) is a packed size less a
// packed offset, and B(..) is DrawScope.drawRoundRect with packed top-left, size and corner radius
// and the blend mode as its number. Packed values hold two floats (the first in the high 32 bits).
package r0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

private fun first(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

private fun second(packed: Long): Float = Float.fromBits(packed.toInt())

private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/** Blend modes by their number in BlendMode (0 Clear, 1 Src, 2 Dst, 3 SrcOver, ...). */
private val blendModes = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
    BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
    BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
    BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
    BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color,
    BlendMode.Luminosity,
)

/** drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode). */
fun DrawScope.B(
    color: Color,
    topLeft: Long,
    size: Long,
    cornerRadius: Long,
    style: DrawStyle,
    alpha: Float,
    colorFilter: ColorFilter?,
    blendMode: Int,
) = drawRoundRect(
    color,
    Offset(first(topLeft), second(topLeft)),
    Size(first(size), second(size)),
    CornerRadius(first(cornerRadius), second(cornerRadius)),
    style,
    alpha,
    colorFilter,
    blendModes.getOrElse(blendMode) { BlendMode.SrcOver },
)
