/*
 * Routes the browse list's observed results to its views, with the mode fixed per instance: 0
 * handles a loaded page, 1 the message view, 2 loading, 3 an error and any other mode an
 * impression. Each branch casts the untyped argument to the type its mode expects, so a mismatched
 * value throws ClassCastException.
 */
package app.browse.list

import app.binding.MainActivityBinding
import app.filter.ui.FilterViewModel
import app.analytics.ImpressionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.country.LoadingController
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.local.SearchFilter
import com.app.tgtg.listeners.ShowMessageListener

class ResultCallback(val viewModel: BrowseListFragment, val mode: Int) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (mode) {
      0 -> {
        // The refresh spinner is stopped after this cast, whether the page holds items or not.
        val list = p1 as List<*>
        (viewModel.binding!!.swipeRefreshLayout as SwipeRefreshLayout).setRefreshing(false)
        if (list.isNotEmpty()) {
          if (viewModel.binding != null) {
            // A non-empty first page replaces the adapter contents; later pages are appended.
            if (viewModel.getBrowseViewModel().currentPage ==
                viewModel.getBrowseViewModel().firstPage + 1) {
              viewModel.itemAdapter.clear()
            }
            viewModel.itemAdapter.addItems(list)
            // A short page or reaching lastPage ends paging, e.g. pageSize 20 with 12 items sets
            // isLastPage.
            if (list.size < viewModel.getBrowseViewModel().pageSize ||
                viewModel.getBrowseViewModel().currentPage >= viewModel.getBrowseViewModel().lastPage) {
              viewModel.getBrowseViewModel().isLastPage = true
            }
            (viewModel.binding!!.errorView as GenericErrorView).visibility = 8
          }
        } else if (viewModel.getBrowseViewModel().currentPage ==
            viewModel.getBrowseViewModel().firstPage + 1) {
          // An empty page shows an error only on the first page, and the error chosen depends on
          // whether a filter or search is on.
          val filter: SearchFilter =
              (viewModel.filterViewModel.value as FilterViewModel).filtersRepository.searchFilter
          if (!filter.isFilterOn() && !filter.isSearchOn()) {
            viewModel.showError(GenericErrors.NoResultsWithCurrentLocation)
          } else {
            viewModel.showError(
                GenericErrors.NoResultWithFilterOn(
                    ActionCallback(viewModel, 1)))
          }
        }
      }
      1 -> {
        val show = p1 as Boolean
        // The message view is shown only when the host activity implements ShowMessageListener,
        // which is then cast to MainActivity.
        if (show && viewModel.activity is ShowMessageListener) {
          val activity = viewModel.activity
          val activityBinding: MainActivityBinding =
              ((activity as ShowMessageListener) as MainActivity).binding!!
          activityBinding.messageView.show()
        }
      }
      2 -> {
        // A null or false value hides the loader, and so does a fragment that is not visible.
        val loading = p1 as Boolean?
        if (loading == true && viewModel.isVisible) {
          (viewModel.loadingController.value as LoadingController).show(viewModel.binding!!.root)
        } else {
          (viewModel.loadingController.value as LoadingController).hide()
        }
      }
      3 -> {
        val error = p1 as GenericErrors
        // LocationNotAvailable is rebuilt with ActionCallback mode 2 attached, and other errors
        // pass through unchanged.
        if (error is GenericErrors.LocationNotAvailable) {
          viewModel.showError(
              GenericErrors.LocationNotAvailable(
                  ActionCallback(viewModel, 2)))
        } else {
          viewModel.showError(error)
        }
      }
      else -> {
        val impression = p1 as ImpressionEvent
        viewModel.getBrowseViewModel().impressionTracker.track(impression)
      }
    }
  }
}
