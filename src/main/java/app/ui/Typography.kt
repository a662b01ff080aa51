/*
 * Defines each text style of the Compose screens as a shared TextStyle field, read from Kotlin as
 * Typography.title and from Java as a static field. Names in one group hold equal values but are
 * separate objects, so changing one leaves the others. Only link sets a colour, read from
 * AppColors.primary when this object is first used. The history screen pairs title with
 * AppColors.textPrimary itself.
 */
package app.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The text styles of the app's screens, by the names they use; several names share one style.
 * Sizes step from headline (28sp) down to caption (12sp). Most styles leave the colour to the
 * caller or the surrounding content colour; links take the brand colour.
 */
object Typography {

    /**
     * Each style sets its line height a little above its size. At 28sp over 34sp, a two-line
     * headline takes 68sp of height.
     */
    @JvmField val headline = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, lineHeight = 34.sp)

    /**
     * Seven names hold this 22sp bold style, and title is the one the history screen uses.
     */
    @JvmField val emptyTitle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
    @JvmField val heading = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
    @JvmField val headingStyle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
    @JvmField val popupTitle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
    @JvmField val Title = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
    @JvmField val title = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
    @JvmField val titleLarge = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)

    /**
     * The 18sp styles are SemiBold rather than Bold, so they sit below the 22sp titles in both
     * size and weight.
     */
    @JvmField val cardTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
    @JvmField val headingSmall = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
    @JvmField val sectionHeading = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
    @JvmField val sectionTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
    @JvmField val subtitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
    @JvmField val titleMedium = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
    @JvmField val titleStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)

    @JvmField val Body = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
    @JvmField val body = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
    /**
     * bodyRegular builds a new TextStyle on each call, equal to body. It has no JvmStatic, so Java
     * reaches it through Typography.INSTANCE.
     */
    fun bodyRegular(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
    @JvmField val bodyStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
    @JvmField val emptyBody = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
    @JvmField val popupBody = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)

    /**
     * emphasis is body in Bold with the same 22sp line height, so emphasised and plain lines keep
     * the same spacing.
     */
    @JvmField val emphasis = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 22.sp)

    @JvmField val bodySmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)
    @JvmField val cardLabel = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)
    @JvmField val status = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)

    @JvmField val caption = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)
    @JvmField val tagLabel = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)
    @JvmField val tagNameStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)

    @JvmField val Label = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp)
    @JvmField val label = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp)
    @JvmField val labelLarge = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp)
    @JvmField val labelStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp)

    /**
     * The button styles are 16sp like body but with a 20sp line height, 2sp tighter, so a one-line
     * label takes 20sp where a body line takes 22sp.
     */
    @JvmField val buttonLabel = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
    @JvmField val buttonLabelStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
    @JvmField val buttonStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
    @JvmField val emptyAction = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
    @JvmField val sectionAction = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
    @JvmField val textButtonStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)

    /**
     * A color passed to Text by the caller takes precedence over this one. Reading
     * AppColors.primary here makes AppColors initialize no later than Typography.
     */
    @JvmField val link = TextStyle(color = AppColors.primary, fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 22.sp)

    /**
     * countdown and ratingValue share a 20sp bold style that falls between the 18sp and 22sp
     * groups.
     */
    @JvmField val countdown = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
    @JvmField val ratingValue = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
}
