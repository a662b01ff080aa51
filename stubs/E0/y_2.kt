// Stand-in names for Compose ui.layout parts: y_2 is LayoutCoordinates, q() its size packed as
// IntSize holds it (width in the high 32 bits, height in the low 32 bits).
package E0

import androidx.compose.ui.layout.LayoutCoordinates

typealias y_2 = LayoutCoordinates

fun LayoutCoordinates.q(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
