package app.discover

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.BucketRowBinding
import app.callbacks.UiActionHandler
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * The discover row of a bucket of items: its title, a "see all" button (UiActionHandler kind 5)
 * and the items side by side. A click on an item goes to [itemConsumer], or opens the item.
 */
class BucketAdapter(context: Context) : DiscoverRowView(context) {

    var bucketImpressionListener: (DiscoverBucket) -> Unit = {}
    var itemConsumer: ((BucketItem.Item, Int) -> Unit)? = null
    var favoriteClickConsumer: ((BucketItem) -> Unit)? = null
    var favoriteAdapterConsumer: ((com.mikepenz.fastadapter.GenericItem?) -> Unit)? = null

    /** The row's position in the discover list. */
    var verticalPosition: Int = 0

    private var bucket: DiscoverBucket? = null
    private val itemsAdapter = BucketItemsAdapter { item, position -> onItemClicked(item, position) }
    private val header: BucketRowBinding
    private val list: RecyclerView

    var viewPool: RecyclerView.RecycledViewPool? = null
        set(value) {
            field = value
            list.setRecycledViewPool(value)
        }

    init {
        val (header, list) = buildBucketRow(this, itemsAdapter)
        this.header = header
        this.list = list
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        val bucket = discoverRow as? DiscoverBucket ?: return
        this.bucket = bucket
        header.bucketTitle.text = bucket.title ?: bucket.bucketTitle
        val seeAll = UiActionHandler(5, this, bucket)
        header.btnBrowseBucket.setOnClickListener { seeAll(it) }
        itemsAdapter.items = bucket.items.orEmpty()
        bucketImpressionListener(bucket)
    }

    private fun onItemClicked(item: BasicItem, position: Int) {
        val bucket = bucket ?: return
        val consumer = itemConsumer
        if (consumer != null) consumer(BucketItem.Item(item, bucket), position) else openDiscoverItem(this, item, bucket.displayType)
    }

    companion object {
        const val STABILITY = 0
    }
}
