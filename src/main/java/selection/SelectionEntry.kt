package selection

/** One entry of a selection list; [value] is the number it shows, null for an entry that shows nothing. */
class SelectionEntry(val value: Int?)
