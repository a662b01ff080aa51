/*
 * Loads one page of items for the list and posts either the items or an error to the view model.
 * For page 1, or when no location is stored, it fetches the location first, and posts a location
 * error and cancels the scope if it gets the zero pair or null. The request uses the list filter,
 * the given radius and page, and the view model's page size, and asks for the radius to widen when
 * too few items match. Location exceptions and other failures map to distinct errors, and
 * loadingFlag is posted false once the try and its handlers finish.
 */
package app.map.clusters

import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import core.getSelectedLocationText
import errors.ErrorMessageProvider
import app.itemlist2.ItemType
import browse.BrowseViewModel as DiscoverViewModel
import app.itemlist2.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import location.LocationException
import logging.Logger
import C7.LoadingState
import java.net.UnknownHostException

class ItemListLoader(
    private val page: Int,
    private val viewModel: DiscoverViewModel,
    private val radius: Double
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // The first page always refreshes the location.
            if (page == 1 || viewModel.location == null) {
                val location = viewModel.locationManager.getLocation()
                viewModel.location = location
                if (location == LatLngInfo(0.0, 0.0) || viewModel.location == null) {
                    val err = LoadingState(
                        GenericErrors.LocationNotAvailable(
                            ErrorMessageProvider(
                                18
                            )
                        )
                    )
                    viewModel.errors.postValue(err)
                    scope.cancel(null)
                }
            }

            val request = ListItemRequest.Builder()
                .setFilter(viewModel.filter.listFilter)
                .setLocation(viewModel.location!!)
                .setRadius(radius)
                .setPage(page)
                .setPageSize(viewModel.pageSize)
                .setExpandRadiusIfNotEnoughItems(true)
                .build()

            viewModel.repository.getItems(request)
                .onSuccess { response ->
                    val listItems = response.items.map { item ->
                        val type = if (item is FlashSalesItem) ItemType.ITEM_EXTRA_1 else ItemType.BASE_ITEM
                        ListItem(item, type, null)
                    }
                    // The fetched page replaces the value of items; nothing here merges it with
                    // earlier pages.
                    viewModel.items.value = LoadingState(listItems)
                }
                .onFailure { error ->
                    val err = if (error is UnknownHostException) {
                        LoadingState(GenericErrors.Offline)
                    } else {
                        LoadingState(GenericErrors.Generic)
                    }
                    viewModel.errors.postValue(err)
                }

            // Cleared on this path and in the generic handler below; a location exception skips it.
            viewModel.isLoading = false
        } catch (e: LocationException) {
            // A disabled location service takes precedence. Otherwise the selected-location text
            // is matched case-insensitively to pick the no-selection error.
            val err = if (e.locationServiceDisabled) {
                LoadingState(GenericErrors.LocationServiceNotAvailable)
            } else if (getSelectedLocationText().contains("No selected location", ignoreCase = true)) {
                LoadingState(GenericErrors.NoLocationSelected)
            } else {
                LoadingState(GenericErrors.LocationNotAvailable(ErrorMessageProvider(19)))
            }
            viewModel.errors.postValue(err)
        } catch (e: Throwable) {
            // Any other failure is logged and posted to errors, unless the scope was cancelled,
            // in which case an error has already been posted.
            Logger.error("Item list exception ${e.message}")
            viewModel.isLoading = false
            if (scope.isActive) viewModel.errors.postValue(LoadingState(GenericErrors.Generic))
        }

        viewModel.loadingFlag.postValue(false)
    }
}
