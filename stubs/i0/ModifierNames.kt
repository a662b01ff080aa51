// Stand-in names for Compose ui types and constants: q_2 is Modifier, n_2.a the Modifier
// companion, i_2 Alignment, b_2 the Alignment constants in their declaration order.
package i0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias q_2 = Modifier
typealias i_2 = Alignment

object n_2 {
    @JvmField
    val a: Modifier = Modifier
}

object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val i: Alignment = Alignment.BottomEnd
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Vertical = Alignment.Bottom
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val o: Alignment.Horizontal = Alignment.End
}

/** then(other) */
fun Modifier.c(other: Modifier): Modifier = then(other)
