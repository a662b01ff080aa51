package com.app.tgtg.model.local

/**
 * The errors a list or map screen shows in place of its content. Those with an action give the
 * error view's button something to do.
 */
sealed class GenericErrors {
    object Generic : GenericErrors()

    object Offline : GenericErrors()

    object NoLocationSelected : GenericErrors()

    object LocationServiceNotAvailable : GenericErrors()

    object NoResultsWithCurrentLocation : GenericErrors()

    class LocationNotAvailable(val action: () -> Any?) : GenericErrors()

    class NoResultWithFilterOn(val action: () -> Unit) : GenericErrors()

    class NoResultWithDiscoverSearch(val action: () -> Any?) : GenericErrors()

    class NoResultWithDiscoverSearchAndFilters(val action: () -> Any?) : GenericErrors()

    class NoOrders(val action: () -> Unit) : GenericErrors()

    class NoCo2eSaved(val action: () -> Unit) : GenericErrors()

    class UnknownError(val action: () -> Unit) : GenericErrors()
}
