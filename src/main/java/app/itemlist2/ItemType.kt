package app.itemlist2

/** The kind of a list row: a base item, one of five extra kinds, or the trailing loading row. */
enum class ItemType {
    BASE_ITEM,
    ITEM_EXTRA_1,
    ITEM_EXTRA_2,
    ITEM_EXTRA_3,
    ITEM_EXTRA_4,
    ITEM_EXTRA_5,
    LOADING_ITEM,
}
