// Stand-in name for Compose's IntOffset packing as the decompiled code calls it: f(x, y) is the
// packed value of IntOffset(x, y).
package Sa

import androidx.compose.ui.unit.IntOffset

object b_2 {
    @JvmStatic
    fun f(x: Int, y: Int): Long = IntOffset(x, y).let { (it.x.toLong() shl 32) or (it.y.toLong() and 0xFFFFFFFFL) }
}
