/*
 * Binds a discover bucket to a row built by buildBucketRow and routes taps on its cards in two
 * steps. First onItemClicked stores the tapped position and dispatches UiActionHandler kind 7 with
 * the item and bucket. Later onItemSelected reads that stored position. Both steps do nothing
 * until setDiscoverRow has stored a bucket.
 */
package app.discover

import android.content.Context
import android.util.AttributeSet
import app.binding.BucketRowBinding
import app.callbacks.UiActionHandler
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItemWrapper
import com.app.tgtg.activities.tabdiscover.model.buckets.FlashSalesRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * The discover row of a flash-sales bucket: its title and its items side by side. A click on an
 * item goes through UiActionHandler kind 7 to [onItemSelected]: to [seltaRiaConsumer], or it
 * opens the item.
 */
class BucketRowView2(context: Context, attrs: AttributeSet?) : DiscoverRowView(context, attrs) {

    /**
     * When set, this receives selected items instead of their detail screen opening.
     */
    var seltaRiaConsumer: ((BucketItem.Item, Int) -> Unit)? = null
    var favoriteClickConsumer: ((BucketItem) -> Unit)? = null

    private var bucket: DiscoverBucket? = null
    /**
     * The position of the last tapped card. It is kept only so onItemSelected can pass it on, and
     * it starts at 0.
     */
    private var selectedPosition = 0
    private val itemsAdapter = BucketItemsAdapter { item, position -> onItemClicked(item, position) }
    private val header: BucketRowBinding

    init {
        // Only the header binding is kept; the list stays reachable through the adapter.
        header = buildBucketRow(this, itemsAdapter).first
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        // A FlashSalesRow contributes its bucket, and a DiscoverBucket is used directly. Any other
        // row returns early and leaves the previous content shown.
        val bucket = (discoverRow as? FlashSalesRow)?.bucket ?: discoverRow as? DiscoverBucket ?: return
        this.bucket = bucket
        header.bucketTitle.text = bucket.title ?: bucket.bucketTitle
        // The "see all" button is hidden for every bucket this row shows.
        header.btnBrowseBucket.visibility = GONE
        itemsAdapter.items = bucket.items.orEmpty()
    }

    private fun onItemClicked(item: BasicItem, position: Int) {
        val bucket = bucket ?: return
        selectedPosition = position
        UiActionHandler(7, this, BucketItemWrapper(item, bucket)).invoke(this)
    }

    fun onItemSelected(item: BasicItem) {
        val bucket = bucket ?: return
        val consumer = seltaRiaConsumer
        // The position passed on is the one stored by the last onItemClicked, not one looked up
        // from the item.
        if (consumer != null) consumer(BucketItem.Item(item, bucket), selectedPosition) else openItem(item)
    }

    /** Opens the screen of [item]. */
    fun openItem(item: BasicItem) = openDiscoverItem(this, item, bucket?.displayType)

    companion object {
        const val ROW_ID = 0
    }
}
