/*
 * A click handler for ItemViewActivity, where kind selects the action: going back, refetching
 * through the view model, sharing the item, or posting ItemViewTask kind 0 to the root view.
 * Actions that need the current item read it from the view model's item LiveData and do nothing
 * when it is null.
 */
package app.itemview

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import app.ui.item2.BannerContent

class ItemViewClickListener(
    val activity: ItemViewActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (this.kind) {
            0 -> {
                // The loading flag is cleared before the back press is dispatched, so the loading
                // state does not outlast the press.
                this.activity.viewModel._loading.setValue(false)
                this.activity.onBackPressedDispatcher.onBackPressed()
                return
            }
            1 -> {
                val currentItem = this.activity.viewModel.item.value as BasicItem?
                if (currentItem != null) {
                    val viewModel = this.activity.viewModel
                    BannerContent.launchInScope(viewModel.viewModelScope, ItemViewModelFetchAction(viewModel, currentItem, null))
                }
                return
            }
            2 -> {
                val currentItem = this.activity.viewModel.item.value as BasicItem?
                if (currentItem != null) {
                    val sharingService = this.activity.sharingService
                    // The share link embeds the item id, and the chooser is given an empty title.
                    val shareUrl = "https://share.shop.example/item/${currentItem.information.itemId}/"
                    val shareIntent = sharingService.createShareIntent(shareUrl, null)
                    this.activity.startActivity(Intent.createChooser(shareIntent, ""))
                }
                return
            }
            3 -> {
                val itemObj = this.activity.viewModel.item.value as BasicItem?
                val dynPriceInfo = itemObj?.information?.dynamicPriceInfo
                // Kind 3 acts only for items with dynamic pricing, while the else branch posts the
                // same task unconditionally.
                if (dynPriceInfo != null) {
                    // Posting to the root view runs the task on the main thread after the current
                    // click has been handled.
                    this.activity.binding.root.post(ItemViewTask(this.activity, 0))
                }
                return
            }
            else -> {
                this.activity.binding.root.post(ItemViewTask(this.activity, 0))
                return
            }
        }
    }
}
