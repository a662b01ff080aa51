/*
 * Runs one search-screen action chosen by the action code. Code 0 builds a LoadingController for
 * the fragment's context, 1 and 2 reset the result list, 3 opens the filter sheet, and any other
 * code ends search mode and refreshes.
 */
package app.discover3

import android.os.Bundle
import app.country.LoadingController
import app.filter.ui.DisplayType
import app.filter.ui.FilterDialogFragment
import app.discover3.DiscoverFragment as FragmentDiscover

internal class DiscoverSearchAction(
    private val fragment: SearchFragment,
    private val action: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (action) {
            0 -> {
                LoadingController(fragment.requireContext())
            }
            1, 2 -> {
                fragment.resetList()
                Unit
            }
            3 -> {
                // The parent must be a DiscoverFragment; if it is null or of another type, the
                // cast throws.
                val discoverFragment = fragment.parentFragment as FragmentDiscover
                val bottomSheet = FilterDialogFragment()
                val arguments = Bundle()
                // The argument marks the sheet as opened from discover, and the sheet is shown
                // with the parent's parentFragmentManager.
                arguments.putString("source", DisplayType.DISCOVER.value)
                bottomSheet.arguments = arguments

                bottomSheet.show(discoverFragment.parentFragmentManager, "FiltersBottomSheetFragment")
                Unit
            }
            else -> {
                val discoverFragment = fragment.parentFragment as FragmentDiscover
                // The three search flags are cleared before onRefresh runs, and the refresh is
                // skipped when onRefresh is null.
                discoverFragment.stopLazyLoadingOnSearchView = false
                discoverFragment.isSearching = false
                discoverFragment.binding!!.searchAndFilterView.updateSearchState(isSearching = false)
                fragment.onRefresh?.invoke()
                Unit
            }
        }
    }
}
