// Stand-in names for Compose drawing as the app's code names it: h_2 is DrawScope (f() its
// packed size, T(dp) dp to px), l_2 Stroke (built with its defaults mask last), g_2.h draws a path.
package r0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import o0.a

typealias h_2 = DrawScope
typealias l_2 = Stroke

/** The draw area's size, packed (width in the high 32 bits). */
fun DrawScope.f(): Long = size.a

/** [dp] density-independent pixels in pixels. */
fun DrawScope.T(dp: Int): Float = dp.dp.toPx()

/** Stroke(width, miter, cap, join, pathEffect); bits 2, 4, 8 of [defaults] keep miter, cap, join at their defaults. */
fun l_2(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, defaults: Int): Stroke = Stroke(
    width = width,
    miter = if (defaults and 2 != 0) Stroke.DefaultMiter else miter,
    cap = if (defaults and 4 != 0) Stroke.DefaultCap else when (cap) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    },
    join = if (defaults and 8 != 0) Stroke.DefaultJoin else when (join) {
        1 -> StrokeJoin.Round
        2 -> StrokeJoin.Bevel
        else -> StrokeJoin.Miter
    },
    pathEffect = pathEffect,
)

object g_2 {
    /** A packed size less a packed offset (width less x, height less y). */
    @JvmStatic
    fun a(size: Long, offset: Long): Long {
        val width = Float.fromBits((size ushr 32).toInt()) - Float.fromBits((offset ushr 32).toInt())
        val height = Float.fromBits(size.toInt()) - Float.fromBits(offset.toInt())
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** drawPath(path, color, style = style), the other arguments at their defaults. */
    @JvmStatic
    fun h(scope: DrawScope, path: Path, color: Color, style: DrawStyle, defaults: Int) =
        scope.drawPath(path, color, style = style)
}
