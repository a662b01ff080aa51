package buttons

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import bannerstyle.BannerStyle
import design.ButtonSize
import design.ButtonVariant
import design.Tone

/**
 * A button's text style from its tone, variant and size: the tone sets how opaque the colour is
 * (primary full, secondary 80 %, tertiary 60 %).
 */
class Style(val tone: Tone, val variant: ButtonVariant, val size: ButtonSize) : BannerStyle(
    textStyle(
        variant,
        FontWeight.SemiBold,
        when (size) {
            ButtonSize.SMALL -> 12.sp
            ButtonSize.MEDIUM -> 14.sp
            ButtonSize.LARGE -> 16.sp
        },
    ).let {
        it.copy(
            color = it.color.copy(
                alpha = when (tone) {
                    Tone.PRIMARY -> 1f
                    Tone.SECONDARY -> 0.8f
                    Tone.TERTIARY -> 0.6f
                }
            )
        )
    }
)
