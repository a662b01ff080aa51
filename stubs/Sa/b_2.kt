// Stand-in name for Compose's IntOffset packing as the decompiled code calls it: f(x, y) is the
// packed value of IntOffset(x, y) (x in the high 32 bits).
package Sa

object b_2 {
    @JvmStatic
    fun f(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}
