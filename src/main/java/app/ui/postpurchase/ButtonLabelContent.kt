/*
 * Draws one button label from a string resource in the button-label colour and style, unless the
 * change flags and the composer allow the body to be skipped.
 */
package app.ui.postpurchase

import W.*
import F.H0_2
import kotlin.jvm.functions.Function3 as n_2
import T.J2
import W.r_2
import app.screens.getStringRes
import app.ui.AppColors
import app.ui.Typography

/**
 * Label text shown inside a button; skips its content when the composer
 * allows it.
 */
object ButtonLabelContent : n_2<H0_2, W.n_2, Int, Unit> {
    override fun invoke(scope: H0_2, composer: W.n_2, changed: Int) {
        // Skipping needs bit 0x10 of changed set, bit 0x01 clear and F() returning true, and then
        // only U() is called.
        if ((changed and 0x11) == 16 && (composer as r_2).F()) {
            composer.U()
        } else {
            // The string is looked up through the composer on every pass that is not skipped.
            val buttonLabel = getStringRes(2132019048, composer)

            J2.b(
                buttonLabel,
                null,
                AppColors.buttonLabelText.value.toLong(),
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                Typography.buttonLabelStyle,
                composer, 384, 1572864, 65530,
            )
        }
    }
}
