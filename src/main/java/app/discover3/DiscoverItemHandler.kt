/*
 * Handles clicks in the discover lists, and the kind given at construction picks what a click
 * does. Kind 0 opens an item screen for a basic item card, kind 1 shows a store preview bottom
 * sheet, and any other kind opens the flash-sale item activity. Both arguments arrive untyped and
 * are cast for each kind, so the caller must pair the kind with the matching view or model and
 * adapter types, or the cast throws ClassCastException. The adapter's display and filler types go
 * along, so the opened screen gets the list's context.
 */
package app.discover3

import android.app.Activity
import app.common.BundleUtils
import app.common.ContextUtils
import app.discover2.DiscoverAdapter
import app.discover2.DiscoverBucketAdapter
import app.discoveritems.DiscoverItem
import app.discover2.DiscoverItemView
import app.discover2.FavoriteDiscoverItemView
import app.discover2.StoreAdapter
import app.discover2.DiscoverItemView2
import app.di.ActivityLauncher
import app.items.ViewExtensions
import app.itemview.ItemViewSource
import app.storeitems.ItemCardView
import app.store.preview.StorePreviewBottomSheet
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.item.response.ItemType
import kotlin.Unit

internal class DiscoverItemHandler(private val fragment: DiscoverFragment, private val kind: Int) : (Any, Any) -> Unit {
    override fun invoke(item: Any, subItemAdapter: Any) {
        when (kind) {
            0 -> {
                val itemView = item as DiscoverItemView
                val adapter = subItemAdapter as DiscoverAdapter
                // Only the three listed card views react, and only when they hold a BasicItem; any
                // other tap is ignored with no feedback.
                if ((itemView is DiscoverItemView2 || itemView is ItemCardView || itemView is FavoriteDiscoverItemView) && itemView.item is BasicItem) {
                    val basicItem = itemView.item as BasicItem
                    val displayType = adapter.displayType
                    val fillerType = adapter.fillerType
                    // The origin is "MANUFACTURER" for manufacturer items and "DISCOVER" for every
                    // other item type.
                    val str = if (basicItem.itemType == ItemType.MANUFACTURER) "MANUFACTURER" else "DISCOVER"
                    // ViewExtensions.activityClassFor derives the activity to launch from the item
                    // itself, so different basic items can open different screens.
                    val activityClassFor = ViewExtensions.activityClassFor(basicItem)
                    val requireActivity = fragment.requireActivity()
                    ActivityLauncher.startItemActivity(
                        activityClassFor,
                        requireActivity,
                        basicItem.information.itemId,
                        null,
                        str,
                        displayType,
                        openedFrom = ItemViewSource.SCREEN_DISCOVER.value,
                        fillerType = fillerType
                    )
                }
            }
            1 -> {
                val info = item as StoreInformation
                val adapter = subItemAdapter as StoreAdapter
                val displayType = adapter.displayType
                val fillerType = adapter.fillerType
                val storeId = info.storeId
                // A store with no id opens nothing, because the sheet's arguments need a storeId.
                if (storeId != null) {
                    val storePreviewFragment = StorePreviewBottomSheet()
                    storePreviewFragment.arguments = BundleUtils.toBundle(
                        "displayType" to displayType,
                        "storeId" to storeId,
                        "openedFrom" to ItemViewSource.SCREEN_DISCOVER.value,
                        "fillerType" to fillerType
                    )
                    // The sheet goes on the parent fragment manager under a fixed tag.
                    storePreviewFragment.show(fragment.parentFragmentManager, "StorePreviewFragment")
                }
            }
            else -> {
                val item = item as DiscoverItem
                val adapter = subItemAdapter as DiscoverBucketAdapter
                if (item is FlashSalesItem) {
                    // The fragment's context is unwrapped down to an Activity, which the launcher
                    // needs to start the flash-sale screen.
                    val activity = ContextUtils.unwrapContext(fragment.context) as Activity
                    ActivityLauncher.startItemActivity(
                        SeltaRiaItemActivity::class.java,
                        activity,
                        (item as FlashSalesItem).information.itemId,
                        origin = "DISCOVER",
                        fillerType = adapter.fillerType
                    )
                }
            }
        }
    }
}
