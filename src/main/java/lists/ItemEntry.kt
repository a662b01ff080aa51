package lists

/** An entry of an item list; [value] is the item it shows, or null for a placeholder. */
class ItemEntry(val value: Any?)
