/*
 * Applies values emitted by the list screen's flows to its activity. The type code fixes how each
 * value is cast and used: as a bucket's title and icon, as the adapter's items, as lazyTracker's
 * visibility, or as a final result that may toast and then leave the screen.
 */
package app.seltaria

import android.widget.Toast
import app.common.AlertBuilder
import app.common.DimensionUtils
import app.view.setVisible
import com.app.tgtg.R
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity as SeltaRiaFavoritesListActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import kotlinx.coroutines.flow.FlowCollector

internal class SeltaRiaObserver(
    private val activity: SeltaRiaFavoritesListActivity,
    private val type: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            DEFAULT_TYPE -> {
                val bucket = value as DiscoverBucket?
                if (bucket != null) {
                    activity.binding.title.text = bucket.title
                    // A null or empty icon URL leaves the icon view as it was; this code never
                    // hides it.
                    if (!bucket.iconUrl.isNullOrEmpty()) {
                        val iconView = activity.binding.ivToolbarIcon
                        iconView.setVisible(true)
                        bucket.iconUrl?.let { DimensionUtils.displayIcon(it, iconView) }
                    }
                }
            }

            FAVORITES_TYPE -> {
                val result = value as List<*>?
                if (result != null) {
                    val items =
                        result.filterIsInstance<FlashSalesItem>()
                    activity.adapter.setItems(items)
                }
            }

            INVALIDATED_TYPE -> {
                // Unlike the other branches, this cast is non-null, so a null value throws.
                val flag = value as Boolean
                if (flag) {
                    activity.lazyTracker.show(activity.binding.root)
                } else {
                    activity.lazyTracker.hide()
                }
            }

            else -> {
                val invalidated = value as Boolean?
                if (invalidated != null) {
                    // False first shows a network-error toast. Then, unless the activity is
                    // already finishing, a task-root screen starts AlertBuilder without animation
                    // and any other screen finishes. For example, false on a non-root screen
                    // toasts, then finishes.
                    if (!invalidated) {
                        Toast.makeText(activity, activity.getString(R.string.flow_list_network_error), Toast.LENGTH_SHORT).show()
                    }
                    if (!activity.isFinishing) {
                        if (activity.isTaskRoot) {
                            val alertBuilder = AlertBuilder(activity)
                            alertBuilder.showAnimation = false
                            alertBuilder.start()
                        } else {
                            activity.finish()
                        }
                    }
                }
            }
        }
    }

    private companion object {
        const val DEFAULT_TYPE = 0

        const val FAVORITES_TYPE = 1

        const val INVALIDATED_TYPE = 2
    }
}
