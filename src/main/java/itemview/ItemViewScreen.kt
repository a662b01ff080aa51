package itemview

/** The list screens an item screen is opened from, as the item screen is told ("openedFrom"). */
enum class ItemViewScreen(val screenName: String) {
    SCREEN_FAVORITES("Screen_Favorites"),
}
