// Stand-in names for Compose geometry: f_2 is Size, a_2 CornerRadius, e_2(..) builds a RoundRect
// from packed corner radii, d_2 is Rect. Packed values hold two floats (x or width in the high
// 32 bits); a is a value's packed form, the companion functions read one half.
package o0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size

typealias f_2 = Size
typealias a_2 = CornerRadius
typealias d_2 = Rect

private fun high(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

private fun low(packed: Long): Float = Float.fromBits(packed.toInt())

private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

val Size.a: Long get() = pack(width, height)

/** width of a packed Size */
fun Size.Companion.d(packed: Long): Float = high(packed)

/** height of a packed Size */
fun Size.Companion.b(packed: Long): Float = low(packed)

/** x of a packed CornerRadius */
fun CornerRadius.Companion.b(packed: Long): Float = high(packed)

/** y of a packed CornerRadius */
fun CornerRadius.Companion.c(packed: Long): Float = low(packed)

val Rect.a: Float get() = left
val Rect.b: Float get() = top
val Rect.c: Float get() = right
val Rect.d: Float get() = bottom

fun e_2(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    topLeft: Long,
    topRight: Long,
    bottomRight: Long,
    bottomLeft: Long,
): RoundRect = RoundRect(
    left, top, right, bottom,
    CornerRadius(high(topLeft), low(topLeft)),
    CornerRadius(high(topRight), low(topRight)),
    CornerRadius(high(bottomRight), low(bottomRight)),
    CornerRadius(high(bottomLeft), low(bottomLeft)),
)
