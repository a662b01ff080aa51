/*
 * Fetches every discover bucket for the location manager's current origin, then uses the response
 * to replace the stored favorites, set the repository's dynamic-price flag and send a
 * favorites-availability update to the listener on the main thread. The last origin sent is kept
 * per user in user preferences as raw double bits. Comparing it with the current origin sets the
 * request's originUpdated flag, and it is overwritten only after a successful call.
 */
package app.order.redeem

import com.app.tgtg.listeners.FavoritesForSaleListener
import app.location.locationAccuracy
import app.prefs.currentUserId
import app.prefs.userPreferences
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverRequestConstants
import com.app.tgtg.model.remote.discover.request.SupportedBucket
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches all discover buckets for the location manager's origin and updates favorites + dynamic price flag. */
class FetchDiscoverBucketsJob(
    private val owner: ItemRepository,
    private val originalOrder: List<String>,
    private val forceRefresh: Boolean?,
    private val job: FavoritesForSaleListener,
) {
    /**
     * Returns the API result as is; every side effect runs only on success.
     */
    suspend operator fun invoke(): Result<DiscoverAllBucketsResponse> {
        val originPoint = owner.locationManager.getOrigin()
        // Decodes the stored Long with Double.fromBits, and the default is the bits of 0.0, so a
        // user with nothing stored compares against (0.0, 0.0); for example, a first call from
        // (55.6, 12.5) counts as a changed origin.
        val prevLat = Double.fromBits(
            userPreferences().getLong("${currentUserId()}_discoverApiPreviouslySentOriginLat", 0.0.toBits()),
        )
        val prevLng = Double.fromBits(
            userPreferences().getLong("${currentUserId()}_discoverApiPreviouslySentOriginLng", 0.0.toBits()),
        )
        val previousOrigin = LatLngInfo(latitude = prevLat, longitude = prevLng)
        val isChangeOrigin = previousOrigin != originPoint

        // forceRefresh is passed as accessibilityEnabled, each originalOrder string becomes a
        // SupportedBucket in the same order, and the positional debug flag parses as true only
        // from "true", ignoring case.
        val result = owner.api.discoverAllBuckets(
            DiscoverAllBucketsRequest(
                origin = originPoint,
                radius = locationAccuracy(),
                supportedBuckets = originalOrder.map(::SupportedBucket),
                experimentalGroup = DiscoverRequestConstants.EXPERIMENT.value.toString(),
                accessibilityEnabled = forceRefresh,
                DiscoverRequestConstants.DEBUG_MODE.value.toString().toBoolean(),
                isGPS = userPreferences().getBoolean("${currentUserId()}isFromGPS", false),
                originUpdated = isChangeOrigin,
            ),
            ItemRepository.requestId(),
            owner.sessionId(),
        )

        result.onSuccess { discoverResponse ->
            if (isChangeOrigin) {
                // Each coordinate is saved in its own apply() edit, so after a failed call the old
                // origin stays and the next call still reports a change.
                userPreferences().edit().putLong(
                    "${currentUserId()}_discoverApiPreviouslySentOriginLat",
                    originPoint.latitude.toRawBits(),
                ).apply()
                userPreferences().edit().putLong(
                    "${currentUserId()}_discoverApiPreviouslySentOriginLng",
                    originPoint.longitude.toRawBits(),
                ).apply()
            }
            // Only the first bucket whose displayType is "FAVORITES" is used; if it is missing or
            // its items are null, favorites stay untouched and hasFreeFavorites stays false.
            val favoritesBucket = discoverResponse.discoverBuckets
                .firstOrNull { it.displayType == "FAVORITES" }
            var hasFreeFavorites = false
            val favoriteItems = favoritesBucket?.items
            if (favoriteItems != null) {
                val newFavorites = favoriteItems.map { it.information.itemId }
                // Duplicate item ids collapse into the set.
                owner.favorites.replaceItems(newFavorites.toSet())
                hasFreeFavorites = favoriteItems.any { it.itemsAvailable > 0 }
            }
            // True when any item in any bucket has dynamicPriceInfo; buckets with null items count
            // as false.
            owner.hasDynamicPrice = discoverResponse.discoverBuckets.any { bucket ->
                bucket.items?.any { it.information.dynamicPriceInfo != null } == true
            }
            // The update runs on Dispatchers.Main, and the job suspends until it finishes.
            withContext(
                Dispatchers.Main,
                FavoritesAvailabilityUpdate(listener = job, hasFavoritesAvailable = hasFreeFavorites),
            )
        }
        return result
    }
}
