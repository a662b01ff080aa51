package app.price.card

import W.compose
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.AppColors
import app.ui.Typography
import com.app.tgtg.R

/**
 * Content of a button whose row carries the click itself: a label that runs [action] when tapped.
 * [kind] names the button it was made for; kinds 3 and 10 both show the continue label.
 */
class ClickLambda(val kind: Int, val action: () -> Unit) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.compose {
            Text(
                text = stringResource(R.string.continue_button),
                modifier = Modifier.clickable { action() },
                style = Typography.buttonLabel,
                color = AppColors.onPrimary,
            )
        }
    }
}
