/*
 * Handles result clicks for two screens, chosen by kind: 0 treats target as a SearchFragment and
 * any other value as a BrowseBucketActivity, so a target of the other type fails the cast. Only
 * p3, the clicked entry, is read. Search results open the item screen with the browse list as
 * source. Bucket entries open an item or show a store preview sheet, or show a short toast when
 * the activity cannot navigate. Every path returns Unit.
 */
package app.discover3

import android.widget.Toast
import app.common.DimensionUtils
import app.di.ActivityLauncher
import app.item.card.ItemListAdapter
import app.itemview.ItemViewSource as ScreenName
import app.store.preview.StorePreviewBottomSheet
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import function.ComposableFunction4
import app.common.ContextUtils
import stores.StoreItem

class ResultClickHandler(
    private val target: Any,
    private val kind: Int,
) : ComposableFunction4<Any, Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any =
        when (kind) {
            0 -> (target as SearchFragment).let { fragment ->
                if (p3 is SearchResultItem) {
                    val activity = fragment.requireActivity()
                    // This throws if the clicked search result holds no item.
                    val item = p3.item!!
                    ActivityLauncher.openItem(
                        null,
                        activity,
                        item.information.itemId,
                        null,
                        "BROWSE",
                        null,
                        false,
                        false,
                        false,
                        ScreenName.SCREEN_BROWSE_LIST.value,
                        null,
                        null,
                        null,
                    )
                }
                Unit
            }
            else -> (target as BrowseBucketActivity).let { activity ->
                when {
                    // Entries that are neither item rows nor store rows are ignored.
                    DimensionUtils.canNavigate(activity) -> when (p3) {
                        is ItemListAdapter -> {
                            val item = (p3 as? ItemListAdapter)?.item
                            if (item != null) {
                                val itemId = item.information.itemId
                                // DISCOVER is used when the activity has no entry source.
                                val enterFrom = activity.enterFrom ?: "DISCOVER"
                                ActivityLauncher.openItem(
                                    null,
                                    activity,
                                    itemId,
                                    null,
                                    enterFrom,
                                    null,
                                    false,
                                    false,
                                    false,
                                    ScreenName.SCREEN_DISCOVER_BUCKET.value,
                                    activity.fillerType,
                                    null,
                                    null,
                                )
                            }
                        }
                        is StoreItem -> {
                            val item = (p3 as? StoreItem)?.store
                            if (item != null) {
                                val preview = StorePreviewBottomSheet()
                                preview.arguments =
                                    ContextUtils.createBundle(
                                        "storeId" to item.storeId,
                                        "openedFrom" to ScreenName.SCREEN_DISCOVER_BUCKET.value,
                                        "displayType" to activity.displayType,
                                    )
                                // The tag lets the fragment manager look the sheet up by this
                                // name.
                                preview.show(
                                    activity.supportFragmentManager,
                                    "StorePreviewFragment",
                                )
                            }
                        }
                    }
                    else -> {
                        // The toast is shown instead of navigating when canNavigate is false.
                        Toast.makeText(
                            activity,
                            2132018037,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
                Unit
            }
        }
}
