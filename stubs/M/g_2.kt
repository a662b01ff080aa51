// Stand-in name for the rounded corner shapes: a is CircleShape, b(percent) and b(dp) a
// RoundedCornerShape of equal corners, c(topStart, topEnd, bottomEnd, defaults) one of
// separate corners in dp (bottomStart and any corner in the defaults mask stay 0).
package M

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object g_2 {
    @JvmField
    val a: RoundedCornerShape = CircleShape

    @JvmStatic
    fun b(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    @JvmStatic
    fun b(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic
    fun c(topStart: Float, topEnd: Float, bottomEnd: Float, defaults: Int): RoundedCornerShape =
        RoundedCornerShape(
            topStart = if (defaults and 1 != 0) 0.dp else topStart.dp,
            topEnd = if (defaults and 2 != 0) 0.dp else topEnd.dp,
            bottomEnd = if (defaults and 4 != 0) 0.dp else bottomEnd.dp,
            bottomStart = 0.dp,
        )
}
