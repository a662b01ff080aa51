package bannerstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.AppColors
import app.ui.TextSize
import app.ui.TextWeight
import design.ButtonVariant

/**
 * The look of a clickable text action (BannerContent.showActionBanner): the text style it is
 * drawn with. The variant picks the colour: primary is the brand green, secondary the accent,
 * regular the main text colour.
 */
open class BannerStyle(val textStyle: TextStyle) {

    constructor(variant: ButtonVariant, weight: TextWeight, size: TextSize) : this(
        textStyle(variant, fontWeight(weight), fontSize(size))
    )

    companion object {
        fun textStyle(variant: ButtonVariant, weight: FontWeight, size: TextUnit): TextStyle =
            TextStyle(color = color(variant), fontWeight = weight, fontSize = size)

        fun color(variant: ButtonVariant): Color = when (variant) {
            ButtonVariant.PRIMARY -> AppColors.primary
            ButtonVariant.SECONDARY -> AppColors.accent
            ButtonVariant.REGULAR -> AppColors.textPrimary
        }

        fun fontWeight(weight: TextWeight): FontWeight = when (weight) {
            TextWeight.REGULAR -> FontWeight.Normal
            TextWeight.MEDIUM -> FontWeight.Medium
            TextWeight.BOLD -> FontWeight.Bold
        }

        fun fontSize(size: TextSize): TextUnit = when (size) {
            TextSize.SMALL -> 12.sp
            TextSize.MEDIUM -> 14.sp
            TextSize.LARGE -> 16.sp
        }
    }
}
