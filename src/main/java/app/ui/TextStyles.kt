package app.ui

/** The weight of an action's text. */
enum class TextWeight { REGULAR, MEDIUM, BOLD }

/** The size of an action's text. */
enum class TextSize { SMALL, MEDIUM, LARGE }
