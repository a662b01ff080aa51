package app.order.redeem

import com.app.tgtg.listeners.FavoritesForSaleListener
import kotlinx.coroutines.CoroutineScope

/** Tells the host screen whether a favourite store has bags for sale (run on the main thread). */
class FavoritesAvailabilityUpdate(
    private val listener: FavoritesForSaleListener,
    private val hasFavoritesAvailable: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.setFavoritesForSale(hasFavoritesAvailable)
    }
}
