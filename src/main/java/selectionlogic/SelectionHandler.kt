package selectionlogic

import selection.SelectionState

/** Receives the entry the user selects in a selection list. */
fun interface SelectionHandler {
    fun onSelect(state: SelectionState, index: Int)
}
