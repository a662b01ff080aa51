package app.locationpicker.callbacks

import com.app.tgtg.model.remote.mapService.request.LocationRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The place search of the picker's search field, run as a coroutine block: see [searchLocationCoroutine]. */
class SearchLocationCoroutine(
    private val viewModel: MapViewModel,
    private val request: LocationRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        searchLocationCoroutine(viewModel, request).invoke(scope)
        return Unit
    }
}
