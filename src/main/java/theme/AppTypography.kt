/*
 * Each name is a separate TextStyle built with the same arguments as its peers, so editing one
 * name's size or weight changes only that name. Line height is the font size plus 6sp for most
 * styles and plus 4sp for captions, buttons and number; badge counts get only 2sp.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.AppColors

/**
 * The text styles of the app's screens, by the names they use; several names share one style.
 * Sizes step from headline (28sp) down to caption (12sp). Most styles leave the colour to the
 * caller or the surrounding content colour; links take the brand colour.
 */
object AppTypography {

    @JvmField val headline = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, lineHeight = 34.sp)
    /**
     * headlineStyle repeats headline's values: 28sp bold on 34sp lines.
     */
    @JvmField val headlineStyle = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, lineHeight = 34.sp)

    /**
     * Five names share 22sp bold on 28sp lines.
     */
    @JvmField val header = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
    @JvmField val heading = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
    @JvmField val highlightTitleStyle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
    @JvmField val title = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
    @JvmField val titleLarge = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)

    /**
     * Four names share 18sp semibold on 24sp lines.
     */
    @JvmField val subtitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
    @JvmField val titleMedium = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
    @JvmField val titleStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
    @JvmField val titleText = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)

    /**
     * Five names share 16sp normal on 22sp lines, the plain body text.
     */
    @JvmField val body = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
    @JvmField val bodyMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
    @JvmField val bodyStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
    @JvmField val bodyText = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
    @JvmField val primaryText = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)

    /**
     * bodyLarge matches the 18sp group's size and line height but stays at normal weight.
     */
    @JvmField val bodyLarge = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, lineHeight = 24.sp)

    /**
     * The 16sp body metrics in bold.
     */
    @JvmField val bodyBold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 22.sp)

    @JvmField val bodySmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)

    /**
     * Like bodySmall, but carries AppColors.textSecondary itself.
     */
    @JvmField val secondaryText = TextStyle(color = AppColors.textSecondary, fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)

    /**
     * Three names share 12sp normal on 16sp lines.
     */
    @JvmField val caption = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)
    @JvmField val captionStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)
    @JvmField val progressText = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)

    /**
     * Two names share 14sp medium on 20sp lines.
     */
    @JvmField val label = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp)
    @JvmField val labelStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp)

    /**
     * Three button names share 16sp semibold, with 20sp lines, 2sp tighter than body text.
     */
    @JvmField val button = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
    @JvmField val buttonLabel = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
    @JvmField val buttonText = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)

    /**
     * 16sp medium on body-height 22sp lines.
     */
    @JvmField val link = TextStyle(color = AppColors.primary, fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 22.sp)

    /**
     * 20sp bold, between the 18sp and 22sp groups.
     */
    @JvmField val number = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)

    /**
     * 12sp bold on 14sp lines, the tightest line height in the object.
     */
    @JvmField val badgeCountText = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, lineHeight = 14.sp)
}
