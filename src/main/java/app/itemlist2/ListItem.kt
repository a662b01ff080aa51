package app.itemlist2

/**
 * Class represents one item of recycle view
 */
class ListItem constructor(
    val item: Any?,
    val itemType: ItemType,
    val subItems: List<ListItem>?
)
