/*
 * Handles a FlashSalesItem from the favorites screen in one of two ways. Type 0 starts
 * SeltaRiaItemActivity for the item's itemId with flow id DISCOVER. Any other code asks the
 * activity's view model to change the favorite and removes the item from the adapter at once.
 */
package app.seltaria

import androidx.core.util.Consumer
import app.di.ActivityLauncher
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.model.remote.item.response.FlashSalesItem

internal class FavoriteRemovedConsumer(
    private val activity: SeltaRiaFavoritesListActivity,
    private val type: Int,
) : Consumer<FlashSalesItem> {
    override fun accept(clickedItem: FlashSalesItem) {
        when (type) {
            DEFAULT_TYPE -> {
                if (clickedItem is FlashSalesItem) {
                    ActivityLauncher.start(
                        SeltaRiaItemActivity::class.java,
                        activity,
                        clickedItem.information.itemId,
                        flowId = "DISCOVER",
                    )
                }
            }
            else -> {
                activity.viewModel.launchModifyFavorite(clickedItem)
                activity.adapter.onItemRemoved(clickedItem)
            }
        }
    }

    private companion object {
        const val DEFAULT_TYPE = 0
    }
}
