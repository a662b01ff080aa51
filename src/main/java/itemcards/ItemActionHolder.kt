package itemcards

/** A card whose tap runs [onClick]. */
class ItemActionHolder(val onClick: () -> Unit)
