/*
 * Draws one string-resource label inside an animated-visibility scope, in the label colour and
 * style, with its placement built from a chain of layout modifiers.
 */
package app.ui.seltaria

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.e_2
import app.screens.getStringRes
import app.ui.AppColors
import app.ui.Typography
import T.J2
import kotlin.jvm.functions.Function3 as n_2
import app.motion.L_2

/**
 * Padded text label used as the content of an AnimatedVisibility.
 */
object AnimatedVisibilityLabel : n_2<L_2, W.n_2, Int, Unit> {
    override fun invoke(
        scope: L_2,
        composer: W.n_2,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        // The chain starts from i0.n_2.a with 16, 8, 16, 16, then applies e_2.r and a_2.t in that
        // order, so each step wraps the result of the one before.
        val textModifier = a_2
            .s(i0.n_2.a, 16f, 8f, 16f, 16f)
            .let { e_2.r(it, null, 3) }
            .let { a_2.t(it, 4f, 0f, 0f, 0f, 14) }

        J2.b(
            getStringRes(2132017188, composer),
            textModifier,
            AppColors.labelText,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            Typography.labelStyle,
            composer, 384, 1572864, 65528,
        )
    }
}
