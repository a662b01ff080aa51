// Stand-in name for the Compose graphics shape constants: X_2.a is RectangleShape.
package p0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object X_2 {
    @JvmField
    val a: Shape = RectangleShape
}
