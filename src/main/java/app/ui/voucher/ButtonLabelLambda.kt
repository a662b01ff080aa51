/*
 * Renders the redeem button label as a single Text in the onAccent color and button-label style,
 * inside the caller's RowScope.
 */
package app.ui.voucher

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import functions.ComposableFunction
import W.compose
import com.app.tgtg.R
import app.ui.AppColors
import app.ui.Typography

object ButtonLabelLambda : ComposableFunction {

    @Composable
    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        Text(
            text = stringResource(R.string.redeem),
            color = AppColors.onAccent,
            style = Typography.buttonLabel
        )
        return
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p2 as Composer).compose { invoke(p1 as RowScope, p2, (p3 as Number).toInt()) }
        return Unit
    }
}
