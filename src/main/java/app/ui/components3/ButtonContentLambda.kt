/*
 * Renders a button's inner content in one of three layouts. mode is fixed at construction, and
 * invoke switches on it every time. Mode 0 passes the label to J2.b, with iconId as a plain
 * integer argument and no painter. Mode 1 draws the painter from IconResources.painter, then calls
 * a_2.d with e_2.o(modifier, 8), then draws the label in buttonLabelColor. Every other mode does
 * the same as mode 1 but with buttonLabelAltColor. Each branch casts its three arguments first and
 * may return before drawing.
 */
package app.ui.components3

import W.*
import F.H0_2
import T.J2
import T.f0_2
import W.r_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.e_2
import app.ui.Typography
import app.ui.AppColors
import app.screens.IconResources

internal class ButtonContentLambda(
    private val iconId: Int,
    private val label: String,
    private val mode: Int
) : Qc.n_2 {
    /**
     * Takes label first, while the primary constructor takes iconId first, and fixes mode 0, the
     * only mode that draws no icon painter.
     */
    constructor(label: String, iconId: Int) : this(iconId, label, 0)

    /**
     * A cast throws ClassCastException when p1, p2 or p3 has the wrong type; p3 must be a Number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (mode) {
            0 -> {
                val scope = p1 as H0_2
                val composer = p2 as W.n_2
                val changedBits = (p3 as Number).toInt()
                val modifier = i0.n_2.a
                // Returns without drawing only when changedBits masked with 0x11 equals 16 and
                // composerImpl.F() is true, and then only after calling U(). For example, 16
                // passes the mask test, while 17 and 0 go straight to drawing.
                if ((changedBits and 0x11) == 16) {
                    val composerImpl = composer as r_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Here iconId travels as an integer argument of J2.b and no painter is drawn,
                // unlike in the other two branches.
                J2.b(
                    label,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    a1.k_2(3),
                    0L,
                    0,
                    false,
                    iconId,
                    0,
                    null,
                    Typography.labelStyle,
                    composer,
                    0,
                    1572864,
                    56830
                )
                return Unit
            }
            1 -> {
                val scope = p1 as H0_2
                val composer = p2 as W.n_2
                val changedBits = (p3 as Number).toInt()
                val modifier = i0.n_2.a
                if ((changedBits and 0x11) == 16) {
                    val composerImpl = composer as r_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Order matters: the icon comes first, then the a_2.d call, then the label.
                f0_2.a(IconResources.painter(iconId, composer, 0), null, null, 0L, composer, 48, 12)
                a_2.d(e_2.o(modifier, 8), composer)
                J2.b(
                    label,
                    null,
                    AppColors.buttonLabelColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    a1.k_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    Typography.labelStyle,
                    composer,
                    384,
                    1572864,
                    65018
                )
                return Unit
            }
            else -> {
                val scope = p1 as H0_2
                val composer = p2 as W.n_2
                val changedBits = (p3 as Number).toInt()
                val modifier = i0.n_2.a
                if ((changedBits and 0x11) == 16) {
                    val composerImpl = composer as r_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                f0_2.a(IconResources.painter(iconId, composer, 0), null, null, 0L, composer, 48, 12)
                a_2.d(e_2.o(modifier, 8), composer)
                J2.b(
                    label,
                    null,
                    AppColors.buttonLabelAltColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    a1.k_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    Typography.labelStyle,
                    composer,
                    384,
                    1572864,
                    65018
                )
                return Unit
            }
        }
    }
}
