package app.discover2

/** How a discover bucket lays out its items: one scrolling row, or a column. */
enum class DisplayType {
    HORIZONTAL,
    VERTICAL,
}
