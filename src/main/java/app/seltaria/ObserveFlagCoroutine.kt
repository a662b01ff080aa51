package app.seltaria

import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity

/**
 * Suspends while flag is collected. Type 1 handles each value as a list of items.
 */
internal suspend fun HistoryHandler.observeFlag(activity: SeltaRiaFavoritesListActivity) {
    flag.collect(SeltaRiaObserver(activity, 1))
}
