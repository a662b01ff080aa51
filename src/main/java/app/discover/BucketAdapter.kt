package app.discover

import android.content.Context
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import app.binding.BucketRowBinding
import app.callbacks.UiActionHandler
import app.discover2.DiscoverAdapter
import app.discover2.DiscoverItemView
import app.discover2.StoreAdapter
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.DeliveryBucketItem
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * The discover row of a bucket (or of a delivery row's bucket): its title, a "see all" button
 * (UiActionHandler kind 5) and the bucket's stores (a [StoreAdapter]) or items (a [DiscoverAdapter])
 * side by side. A tap on an item goes to [itemConsumer], else to the discover list's item click; a
 * tap on a store to the list's store click.
 */
class BucketAdapter(context: Context) : DiscoverRowView(context) {

    var bucketImpressionListener: (DiscoverBucket) -> Unit = {}
    var itemConsumer: ((BucketItem.Item, Int) -> Unit)? = null
    var favoriteClickConsumer: ((BucketItem) -> Unit)? = null
    var favoriteAdapterConsumer: ((com.mikepenz.fastadapter.GenericItem?) -> Unit)? = null

    /** The discover list that shows this row: its click handlers are read at each tap. */
    var owner: DiscoverBucketAdapter? = null

    /** The row's position in the discover list. */
    var verticalPosition: Int = 0

    private var bucket: DiscoverBucket? = null
    private val itemsAdapter = DiscoverAdapter()
    private val storesAdapter = StoreAdapter()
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
        itemsAdapter.clickListener = Consumer { onItemClicked(it as DiscoverItemView) }
        storesAdapter.clickListener = Consumer { store -> owner?.onFavoriteClick?.let { BiActionCallback(0, it).accept(store, storesAdapter) } }
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        val bucket = (discoverRow as? DeliveryBucketItem)?.deliveryBucketRows ?: discoverRow as? DiscoverBucket ?: return
        this.bucket = bucket
        header.bucketTitle.text = bucket.title ?: bucket.bucketTitle
        val seeAll = UiActionHandler(5, this, bucket)
        header.btnBrowseBucket.setOnClickListener { seeAll(it) }
        val stores = bucket.stores.orEmpty()
        if (stores.isNotEmpty()) {
            storesAdapter.displayType = bucket.displayType
            storesAdapter.fillerType = bucket.fillerType
            storesAdapter.items.clear()
            storesAdapter.items.addAll(stores)
            list.swapAdapter(storesAdapter, false)
            storesAdapter.notifyDataSetChanged()
        } else {
            itemsAdapter.updateItems(bucket.displayType, bucket.items.orEmpty(), bucket.fillerType)
            list.swapAdapter(itemsAdapter, false)
        }
        bucketImpressionListener(bucket)
    }

    private fun onItemClicked(view: DiscoverItemView) {
        val bucket = bucket ?: return
        val item = view.item as? BasicItem ?: return
        val consumer = itemConsumer
        val click = owner?.onItemClick
        when {
            consumer != null -> consumer(BucketItem.Item(item, bucket), bucket.items.orEmpty().indexOf(item))
            click != null -> BiActionCallback(2, click).accept(view, itemsAdapter)
            else -> openDiscoverItem(this, item, bucket.displayType)
        }
    }

    companion object {
        const val STABILITY = 0
    }
}
