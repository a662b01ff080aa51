/*
 * Compose body that draws a bar whose width is animated through z.j_2.a toward a share of the
 * available width. The share is full while visibleState is true, and otherwise (progress.j() + 1)
 * / (lastIndex + 1). The bar reads its limits from the scope's constraints and density and is
 * aligned within a box. It is filled with AppColors.progressColor and passes 2f shape values to
 * M.g_2.c only while the flag is false.
 */
package app.demographics.ui

import W.*
import J.O_2
import b1.L
import b1.a

import W.n_2
import W.o0_2
import W.r_2

import app.ui.AppColors

class ProgressBarContent(
    val visibleState: o0_2,
    val progress: O_2,
    val lastIndex: Int,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    fun content(scope: androidx.compose.foundation.layout.d_2, composer: n_2, changed: Int) {
        val alignment: i0.i_2 = i0.b_2.d
        val modifier: i0.q_2 = i0.n_2.a
        val boxScope: androidx.compose.foundation.layout.b_2 = androidx.compose.foundation.layout.b_2.a

        var dirty: Int = changed

        // If the caller did not report the scope's state, bit 4 or bit 2 is added depending on
        // whether the composer sees scope as changed.
        if (changed and 6 == 0) {
            dirty = changed or (if ((composer as r_2).g(scope)) 4 else 2)
        }

        // With dirty and 19 equal to 18, no watched bit reports a change. When F() agrees, the
        // body returns after U() without drawing.
        if (dirty and 19 == 18) {
            val composerImpl = composer as r_2

            if (composerImpl.F()) {
                composerImpl.U()
                return
            }
        }

        val aligned: i0.q_2 = boxScope.a(modifier, alignment)
        val constraints: Long = scope.b
        val hasBoundedWidth: Boolean = b1.a_2.e(constraints)
        val density: b1.b_2 = scope.a

        // Unbounded width makes maxWidth infinite; a bounded width is first converted through
        // density.L.
        val maxWidth: Float = if (hasBoundedWidth) density.L(b1.a_2.i(constraints)) else Float.POSITIVE_INFINITY

        // full width while the flag is set, otherwise the share of pages reached
        val fraction: Float = if (visibleState.value as Boolean) 1.0f else (progress.j().toFloat() + 1) / (lastIndex + 1)

        val width: Float = (z.j_2.a(maxWidth * fraction, null, "", composer, 384, 10).value as b1.e_2).a
        val sized = androidx.compose.foundation.layout.e_2.o(aligned, width)

        // Height follows the same rule as width: a bounded maximum goes through density.L,
        // otherwise it is infinite.
        val maxHeight: Float = if (b1.a_2.d(constraints)) density.L(b1.a_2.h(constraints)) else Float.POSITIVE_INFINITY

        F.q_2.a(
            androidx.compose.foundation.a_2.e(
                androidx.compose.foundation.layout.e_2.d(sized, maxHeight),
                AppColors.progressColor,
                M.g_2.c(
                    0.0f,
                    if (visibleState.value as Boolean) 0f else 2f,
                    if (visibleState.value as Boolean) 0f else 2f,
                    9
                )
            ),
            composer,
            0
        )
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        content(p1 as androidx.compose.foundation.layout.d_2, p2 as n_2, (p3 as Number).toInt())

        return Unit
    }
}
