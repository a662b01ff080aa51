/*
 * Reacts either to a loading event or to typed search text, refreshing results when needed.
 */
package app.browse

import C7.LoadingState as Event

class BrowseSearchListener(val owner: BrowseListFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) { when (kind) {
        // getContentIfNotHandled yields content only once, so each event refreshes at most one
        // time.
        0 -> { val error = p1 as Event<*>?; if (error != null && error.getContentIfNotHandled() != null) { owner.refresh() } }
        else -> { val text = p1 as String; val binding = owner.binding!!
            val searchBox = binding.searchAndFilterView.searchBox.text.toString()
            // Updates and refreshes only when the box text differs from the stored search text.
            if (searchBox != owner.searchFilter.searchText) { owner.searchFilter.searchText = text; owner.filterViewModel.filterRepository.updateFilter(owner.searchFilter); owner.refresh() }
            if (searchBox.isEmpty()) { val binding = owner.binding!!; binding.searchAndFilterView.showClearButton(false) } }
        }
    }
}
