package app.ui.seltaria

import W.*
import kotlin.jvm.functions.Function3 as n_2
import W.m_2
import androidx.compose.runtime.MutableState as o0_2
import W.r_2
import Zc.B_2
import i0.q_2

/**
 * Composed modifier that adds a click handler without indication, backed by
 * a remembered interaction source.
 */
class ExpandArrowModifier(
    val angle: Float,
    val expanded: o0_2<Boolean>,
    val scope: B_2,
    val rotation: z.e_2,
    val onAnimated: (Boolean) -> Unit
) : n_2<q_2, W.n_2, Int, q_2> {
    override fun invoke(composed: q_2, composer: W.n_2, changed: Int): q_2 {
        val composerImpl = composer as r_2
        // Reuse the remembered interaction source, creating it on first composition.
        val remembered = A.p_2.y(composerImpl, 1587470550, 989922041)
        // m_2.a marks an empty remembered slot; only then is a new source created, so
        // recompositions keep the same one.
        val interactionSource = (if (remembered === m_2.a) A.p_2.u(composerImpl) else remembered) as E.l_2
        // Closes the group opened by y; every group opened must be closed before returning.
        composerImpl.r(false)

        // A null indication means clicks show no visual feedback; the click runs AdyenHelper with
        // the captured values.
        val modifier = androidx.compose.foundation.d_2.a(
            composed,
            interactionSource,
            null,
            false,
            null,
            AdyenHelper(angle, expanded, scope, rotation, onAnimated),
            28,
        )
        composerImpl.r(false)
        return modifier
    }
}
