package app.common

/** The main screen's tabs and pages that a screen or link can open. */
enum class AlertType {
    DISCOVER,
    BROWSE,
    MAP,
    LIST,
    FAVORITES,
    MANUFACTURER,
    PROFILE
}
