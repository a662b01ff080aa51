package app.filter.ui

/** The screen a filter dialog was opened from, as sent under "source" and to analytics. */
enum class DisplayType(val value: String) {
    DISCOVER("Discover"),
    BROWSE("Browse"),
}
