// Stand-in names for material3 CardDefaults and BadgedBox as the app's code calls them with the
// composer: CardStyles.colors(containerColor), CardStyles.elevation(resting elevation, default mask)
// (the elevation that Cards.card turns into CardDefaults.cardElevation), BadgedBoxes.badgedBox(badge,
// modifier, content).
package material

import W.compose
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object CardStyles {
    @JvmStatic
    fun colors(containerColor: Color, composer: Composer, changed: Int): CardColors {
        lateinit var colors: CardColors
        composer.compose { colors = CardDefaults.cardColors(containerColor = containerColor) }
        return colors
    }

    @JvmStatic
    fun elevation(defaultElevation: Dp, defaults: Int): Dp = defaultElevation
}

object BadgedBoxes {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun badgedBox(badge: Any, modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            BadgedBox(badge as @Composable BoxScope.() -> Unit, modifier ?: Modifier, content as @Composable BoxScope.() -> Unit)
        }
}
