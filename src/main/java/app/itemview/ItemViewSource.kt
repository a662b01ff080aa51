package app.itemview

/** Where an item screen was opened from, as the item screen reports it. */
enum class ItemViewSource(val value: String) {
    SCREEN_DISCOVER("Screen_Discover"),
    SCREEN_STORE("Screen_Store"),
    SCREEN_BROWSE_LIST("Screen_Browse_List"),
    SCREEN_DISCOVER_BUCKET("Screen_Discover_Bucket"),
    WIDGET("Widget"),
}
