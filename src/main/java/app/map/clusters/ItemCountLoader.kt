/*
 * Loads the number of items near the view model's location and publishes it as text. It first
 * makes sure a usable location is stored, fetching one when none or the zero pair is kept. If the
 * result is zero or missing, or fetching throws, it posts a location error and cancels the scope.
 * It then asks the repository for a count with the count filter, the search radius, page 0 and the
 * view model's page size, and sets itemCount to the count's text, or to an empty string on
 * failure.
 */
package app.map.clusters

import browse.BrowseViewModel as DiscoverViewModel
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import common.getSearchRadius
import errors.ErrorMessageProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import C7.LoadingState

class ItemCountLoader(private val viewModel: DiscoverViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the launch callers use; the continuation is the coroutine's own and is not kept. */
    constructor(viewModel: DiscoverViewModel, continuation: Any?) : this(viewModel)

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // A cached location is reused; one is fetched when none, or only the zero pair (which
            // the list's loadPage also stores), is stored.
            if (viewModel.location == null || viewModel.location == LatLngInfo(0.0, 0.0)) {
                val location = viewModel.locationManager.getLocation()
                viewModel.location = location
                // Both the returned value and the stored one are checked, so a null location is
                // treated like the zero pair.
                if (location == LatLngInfo(0.0, 0.0) || viewModel.location == null) {
                    viewModel.location = null
                    val err = LoadingState(
                        GenericErrors.LocationNotAvailable(
                            ErrorMessageProvider(
                                16
                            )
                        )
                    )
                    viewModel.errors.postValue(err)
                    scope.cancel(null)
                }
            }
        } catch (e: Throwable) {
            val err = LoadingState(
                GenericErrors.LocationNotAvailable(
                    ErrorMessageProvider(
                        17
                    )
                )
            )
            viewModel.errors.postValue(err)
            scope.cancel(null)
        }

        // After the location is cleared above, this return keeps the count request from being
        // sent; cancelling the scope does not by itself stop this code from running on.
        val info = viewModel.location ?: return

        val request = ListItemRequest.Builder()
            .setFilter(viewModel.filter.countFilter)
            .setLocation(info)
            .setRadius(getSearchRadius())
            .setPage(0)
            .setPageSize(viewModel.pageSize)
            .build()

        viewModel.repository.getItemCount(request)
            .onSuccess { count ->
                viewModel.itemCount.value = count.toString()
            }
            .onFailure {
                viewModel.itemCount.value = ""
            }
    }
}
