package filters

import com.app.tgtg.model.local.SearchFilter

/**
 * The search filter shared by the lists and the filter dialog: [activeFilter] is the one the lists
 * apply, [pendingFilter] the copy the dialog edits.
 */
class FilterState {
    var activeFilter = SearchFilter()
    var pendingFilter = SearchFilter()

    /** The applied filter, as the list screens name it. */
    val filter: SearchFilter
        get() = activeFilter

    /** The filter the dialog edits, whose result count its button shows. */
    val countFilter: SearchFilter
        get() = pendingFilter

    /** The applied filter, as the browse list names it. */
    val searchFilter: SearchFilter
        get() = activeFilter

    /** The applied filter, as the list's page loader names it. */
    val listFilter: SearchFilter
        get() = activeFilter

    /** Applies [filter] to the lists. */
    fun updateFilter(filter: SearchFilter) {
        activeFilter = filter
    }
}
