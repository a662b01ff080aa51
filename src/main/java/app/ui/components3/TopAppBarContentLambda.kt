/*
 * Stateless content function that casts its three arguments. When changedBits masked with 0x11
 * equals 16 and F() holds, it calls U(). It always returns Unit.
 */
package app.ui.components3

import F.H0_2
import W.r_2
import W.F
import W.U

internal object TopAppBarContentLambda : Qc.n_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as H0_2
        val composer = p2 as W.n_2
        val changedBits = (p3 as Number).toInt()
        if ((changedBits and 0x11) == 16) {
            val composerImpl = composer as r_2
            if (composerImpl.F()) {
                composerImpl.U()
            }
        }
        return Unit
    }
}
