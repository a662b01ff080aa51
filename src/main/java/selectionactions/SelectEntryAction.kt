package selectionactions

import selection.SelectionState
import selectionlogic.SelectionHandler

/** The click action of one selection list entry: marks [index] selected and tells [handler]. */
class SelectEntryAction(
    private val handler: SelectionHandler,
    private val state: SelectionState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        state.selectedIndex = index
        handler.onSelect(state, index)
    }
}
