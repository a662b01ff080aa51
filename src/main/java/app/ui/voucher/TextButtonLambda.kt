/*
 * Renders the enter-voucher button content in the caller's RowScope: a label followed by a
 * forward-arrow icon. The three-argument invoke casts its arguments to RowScope, Composer and
 * Number, then calls the typed overload from the block it passes to compose.
 */
package app.ui.voucher

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import functions.ComposableFunction
import W.compose
import com.app.tgtg.R
import app.ui.AppColors
import app.ui.Typography

object TextButtonLambda : ComposableFunction {

    @Composable
    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val text = stringResource(R.string.enter_voucher)
        // The error color is read once, so the label color and the icon tint always match.
        val errorColor = AppColors.error
        Text(
            text = text,
            color = errorColor,
            style = Typography.buttonLabel
        )
        // The icon is decorative, so contentDescription is null and only the label text describes
        // the button.
        Icon(
            painter = painterResource(R.drawable.arrow_forward),
            contentDescription = null,
            tint = errorColor
        )
        return
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p2 as Composer).compose { invoke(p1 as RowScope, p2, (p3 as Number).toInt()) }
        return Unit
    }
}
