// Stand-in names for Compose's IntOffset as the app's code uses it: h_2 is IntOffset (h_2(packed)
// its constructor from the packed value, x in the high 32 bits), and a is that packed value.
package b1

import androidx.compose.ui.unit.IntOffset

typealias h_2 = IntOffset

val IntOffset.a: Long get() = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
