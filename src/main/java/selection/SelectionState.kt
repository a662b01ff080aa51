package selection

/** The entries of a selection list and the index the user selected (-1 for none). */
class SelectionState(val entries: List<SelectionEntry>) {
    var selectedIndex: Int = -1
}
