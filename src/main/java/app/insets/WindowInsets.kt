package app.insets

/**
 * The system bar insets, in pixels, that the main screen hands to its tabs: [top] is the status
 * bar, [bottom] the navigation bar.
 */
data class WindowInsets(
    val top: Int = 0,
    val bottom: Int = 0,
)
