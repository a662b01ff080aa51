/*
 * Names every colour of the Compose screens as a fixed Color property of one object, so screens
 * and the theme read colours by name instead of repeating hex values. Names in one group hold
 * equal values but are separate properties, so changing one leaves the rest of its group as it
 * was. AppTheme feeds primary and backgroundColor into the Material colour scheme, Typography.link
 * takes primary, and SurveyOption reads Primary, FieldBorder and TextPrimary. Two entries,
 * bodyColor and headingColor, are functions that build a new Color on each call.
 */
package app.ui

import androidx.compose.ui.graphics.Color

/**
 * The app's colours by the names the screens use. Several names share one colour. Text colours are
 * dark on the light surfaces and white on the brand colours, so text stays readable. Java reads each
 * colour as a long through its getter (AppColors.getPrimary()).
 */
object AppColors {

    // Brand: the dark green of buttons, links, selections and active states; white text reads on it.
    @JvmStatic @get:JvmName("getPrimary") val primary = Color(0xFF00615F)
    /**
     * Primary is the name SurveyOption reads for a picked option's fill and border. It is a
     * separate property from primary, which the theme and the link style read, so a brand change
     * must touch both to keep picked options, themed components and links the same colour.
     */
    @JvmStatic @get:JvmName("getPrimaryToken") val Primary = Color(0xFF00615F)
    @JvmStatic @get:JvmName("getBrandGreen") val brandGreen = Color(0xFF00615F)
    @JvmStatic @get:JvmName("getPineGreen") val pineGreen = Color(0xFF00615F)
    @JvmStatic @get:JvmName("getButtonPrimary") val buttonPrimary = Color(0xFF00615F)
    @JvmStatic @get:JvmName("getButtonBackground") val buttonBackground = Color(0xFF00615F)
    @JvmStatic @get:JvmName("getActionBackground") val actionBackground = Color(0xFF00615F)
    @JvmStatic @get:JvmName("getSelectedColor") val selectedColor = Color(0xFF00615F)
    /**
     * Names starting in upper case, such as StatusActive and REGULAR, keep that spelling in
     * Kotlin. The JvmName on the getter fixes the Java name on its own, so renaming the Kotlin
     * property still leaves Java callers on getStatusActive().
     */
    @JvmStatic @get:JvmName("getStatusActive") val StatusActive = Color(0xFF00615F)
    @JvmStatic @get:JvmName("getProgressColor") val progressColor = Color(0xFF00615F)
    /**
     * A focused field's border takes the brand colour. An unfocused field uses FieldBorder further
     * down.
     */
    @JvmStatic @get:JvmName("getFieldFocusedBorder") val FieldFocusedBorder = Color(0xFF00615F)
    @JvmStatic @get:JvmName("getDotColor") val DotColor = Color(0xFF00615F)
    @JvmStatic @get:JvmName("getNoticeDot") val noticeDot = Color(0xFF00615F)
    @JvmStatic @get:JvmName("getIconTint") val IconTint = Color(0xFF00615F)
    @JvmStatic @get:JvmName("getLink") val link = Color(0xFF00615F)
    @JvmStatic @get:JvmName("getLinkColor") val linkColor = Color(0xFF00615F)
    /**
     * REGULAR is a colour of this object and has nothing to do with TextWeight.REGULAR in the same
     * package. Each is reached only through the name of its own owner.
     */
    @JvmStatic @get:JvmName("getREGULAR") val REGULAR = Color(0xFF00615F)
    @JvmStatic @get:JvmName("getChangeIndicator") val changeIndicator = Color(0xFF00615F)
    @JvmStatic @get:JvmName("getContrastColor") val contrastColor = Color(0xFF00615F)
    @JvmStatic @get:JvmName("getOnHighlight") val onHighlight = Color(0xFF00615F)

    // A lighter green for emphasis, still readable on white.
    @JvmStatic @get:JvmName("getAccent") val accent = Color(0xFF1E7B4F)
    /**
     * accent and accentColor are the only two names of this lighter green, and Secondary is the
     * only name of the next shade.
     */
    @JvmStatic @get:JvmName("getAccentColor") val accentColor = Color(0xFF1E7B4F)

    // A dark blue green for secondary emphasis.
    @JvmStatic @get:JvmName("getSecondary") val Secondary = Color(0xFF1F4E5F)

    // Text and icons drawn on the brand colours.
    @JvmStatic @get:JvmName("getOnPrimary") val onPrimary = Color(0xFFFFFFFF)
    /**
     * White on the brand green and the accent is what keeps text on them readable. If primary or
     * accent are made lighter, these white names have to be checked with them.
     */
    @JvmStatic @get:JvmName("getOnAccent") val onAccent = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("getButtonText") val buttonText = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("getButtonLabelText") val buttonLabelText = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("getButtonLabelColor") val buttonLabelColor = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("getButtonContent") val buttonContent = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("getBadgeContent") val badgeContent = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("getINVERTED") val INVERTED = Color(0xFFFFFFFF)

    // Main text: near black on the light surfaces.
    @JvmStatic @get:JvmName("getTextPrimary") val textPrimary = Color(0xFF1A1A1A)
    /**
     * SurveyOption uses TextPrimary for an unpicked option's label, and the history screen uses
     * textPrimary for its title. They are separate properties with equal values.
     */
    @JvmStatic @get:JvmName("getTextPrimaryToken") val TextPrimary = Color(0xFF1A1A1A)
    @JvmStatic @get:JvmName("getPrimaryText") val primaryText = Color(0xFF1A1A1A)
    @JvmStatic @get:JvmName("getPrimaryTextColor") val primaryTextColor = Color(0xFF1A1A1A)
    @JvmStatic @get:JvmName("getTextColor") val textColor = Color(0xFF1A1A1A)
    @JvmStatic @get:JvmName("getText") val text = Color(0xFF1A1A1A)
    @JvmStatic @get:JvmName("getBodyText") val bodyText = Color(0xFF1A1A1A)
    /**
     * bodyColor has no JvmStatic, so Java calls it through AppColors.INSTANCE. Each call builds a
     * fresh Color, which still compares equal to bodyText because Color is a value class.
     */
    fun bodyColor(): Color = Color(0xFF1A1A1A)
    @JvmStatic @get:JvmName("getTitleText") val titleText = Color(0xFF1A1A1A)
    @JvmStatic @get:JvmName("getTextTitle") val TextTitle = Color(0xFF1A1A1A)
    /**
     * headingColor works like bodyColor: it returns a new Color on each call, equal to heading on
     * the next line.
     */
    fun headingColor(): Color = Color(0xFF1A1A1A)
    @JvmStatic @get:JvmName("getHeading") val heading = Color(0xFF1A1A1A)
    @JvmStatic @get:JvmName("getLabelText") val labelText = Color(0xFF1A1A1A)
    @JvmStatic @get:JvmName("getCardText") val cardText = Color(0xFF1A1A1A)
    @JvmStatic @get:JvmName("getFormText") val FormText = Color(0xFF1A1A1A)
    @JvmStatic @get:JvmName("getHighlightText") val HighlightText = Color(0xFF1A1A1A)
    @JvmStatic @get:JvmName("getContent") val content = Color(0xFF1A1A1A)

    // Secondary text and muted icons: dark grey, readable on white.
    @JvmStatic @get:JvmName("getTextSecondary") val textSecondary = Color(0xFF5F6368)
    /**
     * This grey has ten names in all: textSecondary and the nine names that follow it.
     */
    @JvmStatic @get:JvmName("getTextSecondaryToken") val TextSecondary = Color(0xFF5F6368)
    @JvmStatic @get:JvmName("getSecondaryText") val secondaryText = Color(0xFF5F6368)
    @JvmStatic @get:JvmName("getSecondaryTextColor") val secondaryTextColor = Color(0xFF5F6368)
    @JvmStatic @get:JvmName("getPreviousValueText") val previousValueText = Color(0xFF5F6368)
    @JvmStatic @get:JvmName("getGrey") val grey = Color(0xFF5F6368)
    @JvmStatic @get:JvmName("getNeutral") val neutral = Color(0xFF5F6368)
    @JvmStatic @get:JvmName("getMuted") val Muted = Color(0xFF5F6368)
    @JvmStatic @get:JvmName("getOnMuted") val onMuted = Color(0xFF5F6368)
    /**
     * Unlike buttonLabelColor, which is white, buttonLabelAltColor is this grey, so a label in it
     * reads on a light button rather than on the brand green.
     */
    @JvmStatic @get:JvmName("getButtonLabelAltColor") val buttonLabelAltColor = Color(0xFF5F6368)

    // Disabled text.
    @JvmStatic @get:JvmName("getTextDisabled") val textDisabled = Color(0xFF9E9E9E)

    // Surfaces: cards, sheets and fields.
    @JvmStatic @get:JvmName("getSurface") val surface = Color(0xFFFFFFFF)
    /**
     * The nine surface names hold the same white as the on-brand text names but are not linked to
     * them. Darkening the surfaces therefore leaves text on the brand colours unchanged.
     */
    @JvmStatic @get:JvmName("getSurfaceToken") val Surface = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("getSurfaceColor") val surfaceColor = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("getCardBackground") val cardBackground = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("getCard") val card = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("getCardContainer") val cardContainer = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("getSheetBackground") val sheetBackground = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("getWhite") val white = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("getStatusBar") val statusBar = Color(0xFFFFFFFF)

    // Screen backgrounds: a light warm grey under the white cards.
    @JvmStatic @get:JvmName("getBackground") val background = Color(0xFFF5F5F0)
    /**
     * Nine names share the screen background. backgroundColor is the one AppTheme hands Material 3
     * as both background and surface, so Material components that take the theme's surface get
     * this grey and not the white of surface above.
     */
    @JvmStatic @get:JvmName("getBackgroundToken") val Background = Color(0xFFF5F5F0)
    @JvmStatic @get:JvmName("getScreenBackground") val screenBackground = Color(0xFFF5F5F0)
    @JvmStatic @get:JvmName("getBackgroundColor") val backgroundColor = Color(0xFFF5F5F0)
    @JvmStatic @get:JvmName("getSectionBackground") val sectionBackground = Color(0xFFF5F5F0)
    @JvmStatic @get:JvmName("getNeutralBackground") val neutralBackground = Color(0xFFF5F5F0)
    @JvmStatic @get:JvmName("getMutedBackground") val mutedBackground = Color(0xFFF5F5F0)
    @JvmStatic @get:JvmName("getHeaderBackground") val HeaderBackground = Color(0xFFF5F5F0)
    @JvmStatic @get:JvmName("getDividerBackground") val dividerBackground = Color(0xFFF5F5F0)

    // A slightly darker surface, for chips and disabled controls.
    @JvmStatic @get:JvmName("getSurfaceVariant") val surfaceVariant = Color(0xFFEAEAE4)
    @JvmStatic @get:JvmName("getProgressTrack") val progressTrack = Color(0xFFEAEAE4)

    // Borders and outlines.
    @JvmStatic @get:JvmName("getBorder") val border = Color(0xFFD2D2CC)
    /**
     * Six names share this border colour. FieldBorder is the one SurveyOption draws one dp wide
     * around any option that is not picked, disabled ones included.
     */
    @JvmStatic @get:JvmName("getBorderColor") val borderColor = Color(0xFFD2D2CC)
    @JvmStatic @get:JvmName("getOutline") val outline = Color(0xFFD2D2CC)
    @JvmStatic @get:JvmName("getFieldBorder") val FieldBorder = Color(0xFFD2D2CC)
    @JvmStatic @get:JvmName("getBorderInactive") val borderInactive = Color(0xFFD2D2CC)
    @JvmStatic @get:JvmName("getDashedBorderColor") val dashedBorderColor = Color(0xFFD2D2CC)

    // Dividers.
    @JvmStatic @get:JvmName("getDivider") val divider = Color(0xFFE2E2DD)
    @JvmStatic @get:JvmName("getDividerColor") val DividerColor = Color(0xFFE2E2DD)
    /**
     * DividerColor and dividerColor differ only in case. Their getters are named getDividerColor
     * and getDividerColorToken because two getDividerColor methods would clash in Java.
     */
    @JvmStatic @get:JvmName("getDividerColorToken") val dividerColor = Color(0xFFE2E2DD)

    // Light green tints behind highlighted content; dark text reads on them.
    @JvmStatic @get:JvmName("getHighlight") val highlight = Color(0xFFE1F2EA)
    /**
     * Seven names share this light green tint, and backgroundFirst in the picker group holds the
     * same value without being linked to it.
     */
    @JvmStatic @get:JvmName("getHighlightBackground") val highlightBackground = Color(0xFFE1F2EA)
    @JvmStatic @get:JvmName("getHighlightBackgroundToken") val HighlightBackground = Color(0xFFE1F2EA)
    @JvmStatic @get:JvmName("getBadgeBackground") val badgeBackground = Color(0xFFE1F2EA)
    @JvmStatic @get:JvmName("getSuccessBackground") val successBackground = Color(0xFFE1F2EA)
    @JvmStatic @get:JvmName("getDonationsBackground") val DonationsBackground = Color(0xFFE1F2EA)
    @JvmStatic @get:JvmName("getCharityBackground") val charityBackground = Color(0xFFE1F2EA)

    // Light blue tint behind information boxes and banners.
    @JvmStatic @get:JvmName("getInfoBoxBackground") val InfoBoxBackground = Color(0xFFE6EFF7)
    /**
     * bannerBackground and BannerBackground differ only in case and are told apart in Java by the
     * Token suffix of the second getter.
     */
    @JvmStatic @get:JvmName("getBannerBackground") val bannerBackground = Color(0xFFE6EFF7)
    @JvmStatic @get:JvmName("getBannerBackgroundToken") val BannerBackground = Color(0xFFE6EFF7)

    // Light amber tint behind notices and alerts.
    @JvmStatic @get:JvmName("getNoticeBackground") val noticeBackground = Color(0xFFFFF3DC)
    @JvmStatic @get:JvmName("getAlertBackground") val alertBackground = Color(0xFFFFF3DC)

    // Warnings: dark amber, readable on white.
    @JvmStatic @get:JvmName("getWarning") val warning = Color(0xFFA65300)

    // Errors, cancellations and destructive actions.
    @JvmStatic @get:JvmName("getError") val error = Color(0xFFC62828)
    /**
     * DANGER, cancelIndicator and StatusCancelled share error's red, so a cancelled status and a
     * destructive action show in the same colour.
     */
    @JvmStatic @get:JvmName("getDANGER") val DANGER = Color(0xFFC62828)
    @JvmStatic @get:JvmName("getCancelIndicator") val cancelIndicator = Color(0xFFC62828)
    @JvmStatic @get:JvmName("getStatusCancelled") val StatusCancelled = Color(0xFFC62828)

    // Success.
    @JvmStatic @get:JvmName("getSuccess") val success = Color(0xFF2E7D32)

    // Dims the screen behind a dialog or sheet.
    @JvmStatic @get:JvmName("getOverlay") val overlay = Color(0x99000000)

    // Shadows.
    @JvmStatic @get:JvmName("getShadow") val shadow = Color(0x33000000)
    /**
     * In a Color long the top byte is alpha. The overlay and the three shadows are the only
     * entries below full alpha, so what lies beneath them shows through. Every other colour here
     * starts with 0xFF and is opaque.
     */
    @JvmStatic @get:JvmName("getShadowPrimary") val shadowPrimary = Color(0x33000000)

    /**
     * shadowSecondary has a smaller alpha byte than shadow and shadowPrimary, so it draws a
     * fainter shadow in the same black.
     */
    @JvmStatic @get:JvmName("getShadowSecondary") val shadowSecondary = Color(0x1A000000)

    // Colour choices of a picker: each swatch is a strong colour; its background a light tint of it.
    @JvmStatic @get:JvmName("getSwatchFirst") val swatchFirst = Color(0xFF00615F)
    /**
     * swatchFirst above repeats the brand green, while swatchSecond and swatchThird hold values
     * found nowhere else in this object.
     */
    @JvmStatic @get:JvmName("getSwatchSecond") val swatchSecond = Color(0xFF5B3A8E)
    @JvmStatic @get:JvmName("getSwatchThird") val swatchThird = Color(0xFFB4531A)
    /**
     * The backgrounds pair by position with the swatches: backgroundFirst goes behind swatchFirst,
     * and so on. A new swatch needs its own tint added here as well.
     */
    @JvmStatic @get:JvmName("getBackgroundFirst") val backgroundFirst = Color(0xFFE1F2EA)
    @JvmStatic @get:JvmName("getBackgroundSecond") val backgroundSecond = Color(0xFFEDE6F6)
    @JvmStatic @get:JvmName("getBackgroundThird") val backgroundThird = Color(0xFFFBE9DE)
}
