package app.order.ui3

import com.app.tgtg.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.screens.getStringRes

/**
 * Padded text shown as a card's content, using the default text style.
  */
internal object CardFootnoteText {

    @Composable
    operator fun ColumnScope.invoke() {
        // No color or style is set, so the text uses the surrounding default style. Padding is
        // 16dp on every side.
        Text(
            text = getStringRes(R.string.order_updates_will_appear_here),
            modifier = Modifier.padding(16.dp),
        )
    }
}
