// Stand-in names for foundation functions as the app's code calls them (colours packed in
// longs, dp values as floats, a defaults mask last): a_2.e is background, a_2.f border,
// a_2.c Image; d_2.a clickable.
package androidx.compose.foundation

import W.compose
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

object a_2 {
    /** background(color, shape) */
    @JvmStatic
    fun e(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** The same with the colour given as a Color. */
    @JvmStatic
    fun e(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** border(width, color, shape) */
    @JvmStatic
    fun f(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) */
    @JvmStatic
    fun c(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        composer.compose {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (given(2) && modifier != null) modifier else Modifier,
                alignment = if (given(3) && alignment != null) alignment else Alignment.Center,
                contentScale = if (given(4) && contentScale != null) contentScale else ContentScale.Fit,
                alpha = if (given(5)) alpha else 1f,
                colorFilter = if (given(6)) colorFilter else null,
            )
        }
    }
}

/** d_2.a is clickable(interactionSource, indication, enabled, role, onClick); bits 2-4 of [defaults] keep indication, enabled and role at their defaults. */
object d_2 {
    @JvmStatic
    fun a(
        modifier: Modifier,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        role: androidx.compose.ui.semantics.Role?,
        onClick: () -> Unit,
        defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource,
        if (defaults and 4 != 0) null else indication,
        enabled = if (defaults and 8 != 0) true else enabled,
        role = if (defaults and 16 != 0) null else role,
        onClick = onClick,
    )
}
