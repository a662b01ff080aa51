package app.store.preview

/** The store preview list's row types and their RecyclerView view types. */
enum class ItemType(val viewType: Int) {
    FLASH_SALES(0),
    MAGIC_BAG(1),
}
