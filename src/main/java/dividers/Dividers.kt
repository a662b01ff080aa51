/*
 * Draws one-colour separator lines as plain boxes: each fills its parent along its length and
 * takes the given thickness, in dp, across. The color has no default, so every caller passes it.
 */
package dividers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Thin separator lines; thickness is in dp. */
object Dividers {
    @Composable
    fun Horizontal(modifier: Modifier = Modifier, thickness: Int = 1, color: Color) {
        // The caller's modifier comes first in the chain, so its padding or size constraints apply
        // before the full width and height are set.
        Box(modifier = modifier.fillMaxWidth().height(thickness.dp).background(color))
    }

    @Composable
    fun Vertical(modifier: Modifier = Modifier, thickness: Int = 1, color: Color) {
        // The same box as Horizontal turned on its side: it fills the parent's height and is
        // thickness dp wide.
        Box(modifier = modifier.fillMaxHeight().width(thickness.dp).background(color))
    }
}
