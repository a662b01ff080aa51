package design

/** The colour role of a button or text action. */
enum class ButtonVariant { PRIMARY, SECONDARY, REGULAR }

/** The text size of a button. */
enum class ButtonSize { SMALL, MEDIUM, LARGE }

/** How strongly an action stands out: primary is full colour, tertiary the most muted. */
enum class Tone { PRIMARY, SECONDARY, TERTIARY }
