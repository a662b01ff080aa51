// Stand-in name for material3 Icon as the app's code calls it: painter, content
// description, modifier, tint packed in a long, then the composer, changed flags and defaults.
package T

import W.compose
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object f0_2 {
    @JvmStatic
    fun a(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.compose {
            Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (defaults and 4 == 0 && modifier != null) modifier else Modifier,
                tint = if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
            )
        }
    }
}
