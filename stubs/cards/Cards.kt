// Stand-in name for material3 Card as the app's code calls it: modifier, shape, colours,
// elevation (CardStyles.elevation), border and a remembered content lambda, then the composer and flags.
package cards

import W.compose
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object Cards {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun card(
        modifier: Modifier?, shape: Shape, colors: CardColors, elevation: Dp?, border: BorderStroke?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        Card(
            modifier ?: Modifier, shape, colors,
            if (elevation != null) CardDefaults.cardElevation(elevation) else CardDefaults.cardElevation(), border,
            content as @Composable ColumnScope.() -> Unit,
        )
    }
}
