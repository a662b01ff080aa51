/*
 * Suspends while collecting favorites, handing each value to SeltaRiaObserver type 0, which reads
 * it as a DiscoverBucket.
 */
package app.seltaria

import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity as SeltaRiaFavoritesListActivity

internal suspend fun HistoryHandler.loadFavorites(activity: SeltaRiaFavoritesListActivity) {
    favorites.collect(SeltaRiaObserver(activity, 0))
}
