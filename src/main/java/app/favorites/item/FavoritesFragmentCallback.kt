/*
 * Handles the fragment's one-argument callbacks, casting the incoming value to the type each
 * integer code expects: impressions, loaded favourite pages, loading state, errors, the for-sale
 * flag, the title, and a fallback that launches the discover tab. Page results update the adapter,
 * the empty state and the view model's isLastPage flag, which is worked out from pageSize, page
 * and maxPage on the same view model.
 */
package app.favorites.item

import app.favorites.item.FavoritesFragment as DiscoverViewModel
import android.view.View
import app.analytics.ImpressionEvent
import app.common.AlertBuilder as MainActivityLauncher
import app.common.AlertType as MainTab
import com.app.tgtg.listeners.FavoritesForSaleListener
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.local.GenericErrors

// Shared body of the fragment's one-argument callbacks, picked by [action]
class FavoritesFragmentCallback(
    val owner: DiscoverViewModel,
    val action: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val impression = value as ImpressionEvent
                owner.viewModel.impressionTracker.track(impression)
            }
            1 -> {
                val list = value as List<*>
                // The refresh indicator is stopped for any result, empty or not.
                owner.binding?.swipeRefresh?.isRefreshing = false
                if (list.isNotEmpty()) {
                    if (owner.binding != null) {
                        val adapter = owner.adapter
                        // The adapter is cleared and then refilled, so each result replaces the
                        // shown list instead of being appended to it.
                        adapter.clear()
                        adapter.addAll(list)
                        owner.binding!!.favoritesRv.visibility = View.VISIBLE
                        // Example: with a pageSize of 20, a 12-item result marks the last page; so
                        // does a full 20-item page once page has reached maxPage.
                        if (list.size < owner.viewModel.pageSize || owner.viewModel.page >= owner.viewModel.maxPage) {
                            owner.viewModel.isLastPage = true
                        }
                        owner.binding!!.emptyState.emptyFavoriteContent.visibility = View.GONE
                        owner.binding!!.tvTitle.visibility = View.VISIBLE
                        owner.binding!!.favoritesRv.visibility = View.VISIBLE
                        owner.showLoadingPlaceholder(false)
                    }
                } else {
                    // Only the first page being empty means there are no favorites at all
                    if (owner.viewModel.page == 1) {
                        owner.showEmptyState()
                    }
                }
            }
            2 -> {
                val isLoading = value as Boolean
                // The loader only shows while the fragment is visible; if the fragment is hidden,
                // it is dismissed even when loading is true.
                if (isLoading && owner.isVisible) {
                    owner.loadingController.value.show(owner.view)
                } else {
                    owner.loadingController.value.dismiss()
                }
            }
            3 -> {
                val error = value as GenericErrors
                if (error is GenericErrors.LocationNotAvailable) {
                    // A location error is wrapped again with action 2, so the action it carries
                    // resets paging and fetches favourites again.
                    owner.showError(GenericErrors.LocationNotAvailable(FavoritesFragmentAction(owner, 2)))
                } else {
                    owner.showError(error)
                }
            }
            4 -> {
                val hasFavoritesForSale = value as Boolean?
                if (owner.requireActivity() is FavoritesForSaleListener) {
                    val listener = owner.requireActivity() as FavoritesForSaleListener
                    (listener as MainActivity).setFavoritesForSale(hasFavoritesForSale!!)
                }
            }
            5 -> {
                val title = value as String?
                owner.binding!!.tvTitle.text = title
            }
            else -> {
                // Any code above 5 builds a launcher set to the DISCOVER tab with animation off,
                // then launches it.
                val launcher = MainActivityLauncher(owner.requireActivity())
                launcher.setTab(MainTab.DISCOVER)
                launcher.animate = false
                launcher.launch()
            }
        }
    }
}
