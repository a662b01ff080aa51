/*
 * Renders the clear-button label of the phone verification success nudge as Text, using the
 * localized string, the content color and the button-label typography.
 */
package app.phone.verification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.screens.getStringRes
import app.ui.AppColors
import app.ui.Typography
import com.app.tgtg.R

object ButtonLabelComposable {

    /**
     * Called like a function from inside a Row's content, passing that row's scope.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        val text = getStringRes(R.string.verification_nudge_success_clear_button)
        Text(
            text = text,
            color = AppColors.content,
            style = Typography.buttonLabel
        )
    }
}
