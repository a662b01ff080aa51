/*
 * Draws a button label from a string resource, using the button label typography copied with the
 * surface color. When the change flags have bit 0x10 set and bit 0x01 clear and the composer is
 * skipping, it skips to the group end instead of drawing the text again.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import material.TextComposables
import resources.StringResources
import textstyle.TextStyles
import app.ui.AppColors
import theme.AppTypography

/**
 * Button content: a single line of text in the button label style.
 */
object ButtonLabel : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scopeArg as RowScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = StringResources.stringResource(2132017222, composer)
            val baseStyle = AppTypography.buttonLabel
            TextComposables.text(
                label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyles.copyStyle(3, 16744446, AppColors.surfaceColor, 0L, 0L, 0L, null, baseStyle, null, null, null, null),
                composer, 0, 0, 65534,
            )
        }
        return Unit
    }
}
