/*
 * Runs one browse screen action per kind: open filters, go back, clear the search text or change
 * the sort order.
 */
package app.browse

import app.browse.list.BrowseListFragment as FragmentBrowseList
import navigation.navigateBack
import common.ScreenUtils.hideKeyboard

class BrowseActionHandler(val owner: BrowseListFragment, val kind: Int) : () -> Unit {
    override fun invoke() { when (kind) {
        0 -> { owner.openFilters() }
        1 -> { navigateBack(owner.mainActivity.navigator.controller) }
        // Clearing hides the keyboard and clear button, empties the stored search text, then
        // reloads results.
        2 -> { hideKeyboard(owner.requireActivity()); val binding = owner.binding!!; binding.searchAndFilterView.showClearButton(false); val filterViewModel = owner.filterViewModel; filterViewModel.filterRepository.filter.searchText = ""; owner.updateResults(true) }
        else -> { val binding = owner.binding!!; val currentPageIndex = binding.viewPager.currentItem; val activeFragment = owner.viewPagerAdapter.getFragment(currentPageIndex) as? FragmentBrowseList
        if (activeFragment != null) { activeFragment.changeSortOption(); val binding = owner.binding!!; binding.sortBar.sortLabel.setText(owner.getString(owner.filterViewModel.filterRepository.filter.sortOption.nameRes)) } }
        }
    }
}
