package app.itemview

/** Where an item screen was opened from, as the item screen reports it. */
enum class ItemViewSource(val value: String) {
    SCREEN_DISCOVER("Screen_Discover"),
    SCREEN_STORE("Screen_Store"),
    WIDGET("Widget"),
}
