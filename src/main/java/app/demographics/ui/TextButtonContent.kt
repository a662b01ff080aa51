/*
 * Draws a button label whose wording and colour depend on selected, with variant choosing one of
 * three treatments. Variant 0 and the default pass a target of selectedColor or textColor to
 * m0_2.a and merge the result into textButtonStyle. Variant 1 uses buttonStyle with a fixed
 * textColor. Every branch picks a string resource by selected and hands it to J2.b.
 */
package app.demographics.ui

import W.*
import F.H0_2

import P0.O_2
import P0.a

import T.J2

import W.n_2
import W.r_2

import p0.w_2
import p0.a

import app.ui.AppColors
import app.ui.Typography

import app.motion.m0_2

class TextButtonContent(
    val selected: Boolean,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    fun content(scope: H0_2, composer: n_2, changed: Int) {
        when (variant) {
            0 -> {
                // nothing changed: let the composer reuse the previous output
                if (changed and 17 == 16) {
                    val composerImpl = composer as r_2

                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }

                val composerImpl = composer as r_2
                // The selected and unselected texts come from different resource ids read through
                // W.a_2.k, each with its own int key.
                val s: String = if (selected) {
                    W.a_2.k(composerImpl, -731429010, 2132017847, composerImpl, false)
                } else {
                    W.a_2.k(composerImpl, -731426583, 2132017832, composerImpl, false)
                }

                val textStyle: O_2 = Typography.textButtonStyle
                // Only field a of the colour read from m0_2.a's value reaches the style below.
                val color: w_2 = m0_2.a(if (selected) AppColors.selectedColor else AppColors.textColor, null, "", composer, 384, 10).value as w_2
                // Besides colour, the last argument also varies with selected, a1.l_2.c when
                // selected and a1.l_2.b otherwise.
                val style: O_2 = O_2.a(0, 16773118, color.a, 0L, 0L, 0L, null, textStyle, null, null, null, if (selected) a1.l_2.c else a1.l_2.b)

                J2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
            }
            1 -> {
                if (changed and 17 == 16) {
                    val composerImpl = composer as r_2

                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }

                // Unlike the other branches, the string comes from k8.g_2.q0. The colour goes
                // straight to J2.b instead of into the style, so selection changes only the
                // wording here.
                val s: String = k8.g_2.q0(if (!selected) 2132018956 else 2132018957, composer)
                val textStyle: O_2 = Typography.buttonStyle

                J2.b(s, null, AppColors.textColor, 0L, null, null, null, 0L, null, a1.k_2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 384, 1572864, 65018)
            }
            else -> {
                if (changed and 17 == 16) {
                    val composerImpl = composer as r_2

                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }

                val composerImpl = composer as r_2
                val s: String = if (selected) {
                    W.a_2.k(composerImpl, 192256088, 2132017268, composerImpl, false)
                } else {
                    W.a_2.k(composerImpl, 192258490, 2132017269, composerImpl, false)
                }

                val textStyle: O_2 = Typography.textButtonStyle
                val color: w_2 = m0_2.a(if (selected) AppColors.selectedColor else AppColors.textColor, null, "", composer, 384, 10).value as w_2
                // Here null is passed where variant 0 passes an a1.l_2 value, so in this branch
                // only the colour and text follow selected.
                val style: O_2 = O_2.a(0, 16777214, color.a, 0L, 0L, 0L, null, textStyle, null, null, null, null)

                J2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        content(p1 as H0_2, p2 as n_2, (p3 as Number).toInt())

        return Unit
    }
}
