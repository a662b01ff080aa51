package components

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import bannerstyle.BannerStyle
import design.ButtonVariant
import theme.Colors
import theme.Roboto

/**
 * A label's text style: the variant's colour, lightened or darkened by the colour scheme, in the
 * given Roboto weight.
 */
class LabelStyle(val variant: ButtonVariant, val font: Roboto, val colors: Colors) : BannerStyle(
    textStyle(
        variant,
        when (font) {
            Roboto.REGULAR -> FontWeight.Normal
            Roboto.MEDIUM -> FontWeight.Medium
            Roboto.BOLD -> FontWeight.Bold
        },
        12.sp,
    ).let {
        it.copy(
            color = it.color.copy(
                alpha = when (colors) {
                    Colors.LIGHT -> 0.6f
                    Colors.MEDIUM -> 0.85f
                    Colors.DARK -> 1f
                }
            )
        )
    }
)
