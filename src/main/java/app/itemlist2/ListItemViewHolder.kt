package app.itemlist2

/** The list row holder under the name the flash sale list adapter uses. */
typealias ListItemViewHolder = ItemViewHolder
