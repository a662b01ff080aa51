/*
 * Routes a click value to one of a BucketAdapter's listeners, chosen by the integer type given at
 * construction. Types 0 and 2 send a BucketEntry with the adapter's clickSource, and any other
 * type sends a nullable DiscoverItem.
 */
package app.discover

import androidx.core.util.Consumer
import app.discover2.DiscoverItem
import app.discoverlist.BucketEntry

class ClickDispatcher(bucketAdapter: BucketAdapter, type: Int) : Consumer<Any?> {

    val type: Int
    val owner: BucketAdapter

    init {
        this.type = type
        this.owner = bucketAdapter
    }

    override fun accept(value: Any?) {
        val type = this.type
        val bucketAdapter = this.owner
        // The type picks which of the adapter's callbacks receives the click
        when (type) {
            0, 2 -> {
                // For these types the value must be a BucketEntry, or the cast throws
                // ClassCastException.
                val clickedItem = value as BucketEntry
                bucketAdapter.itemClickListener?.onItemClick(clickedItem, bucketAdapter.clickSource)
            }
            else -> {
                val item = value as DiscoverItem?
                if (item != null) {
                    bucketAdapter.discoverItemConsumer?.accept(item)
                }
            }
        }
    }
}
