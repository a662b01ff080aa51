// Stand-in names for Compose units: k_2 is LayoutDirection, b_2 Density, e_2 Dp; a_2 reads
// packed Constraints.
package b1

import androidx.compose.ui.unit.Constraints

typealias k_2 = androidx.compose.ui.unit.LayoutDirection

typealias b_2 = androidx.compose.ui.unit.Density
typealias e_2 = androidx.compose.ui.unit.Dp

/** Density.toDp(px) as a plain float of dp. */
fun androidx.compose.ui.unit.Density.L(px: Int): Float = px.toDp().value

/** Dp.value */
val androidx.compose.ui.unit.Dp.a: Float get() = value

/** The Constraints questions on the packed form: e/d bounded width/height, i/h max width/height. */
object a_2 {
    @JvmStatic fun e(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth
    @JvmStatic fun i(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight
    @JvmStatic fun h(constraints: Long): Int = Constraints(constraints).maxHeight
}
