/*
 * Suspends while collecting flag, handing each value to SeltaRiaObserver type 1, which reads it as
 * an item list.
 */
package app.seltaria

import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity as SeltaRiaFavoritesListActivity

internal suspend fun HistoryHandler.observeFlag(activity: SeltaRiaFavoritesListActivity) {
    flag.collect(SeltaRiaObserver(activity, 1))
}
