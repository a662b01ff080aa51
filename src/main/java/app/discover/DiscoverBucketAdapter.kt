/*
 * Backs the Discover list. rows holds one BucketItem per row, and each row's layoutFile serves as
 * its view type. onCreateViewHolder maps that type to a DiscoverRowView subclass and wires it to
 * the adapter's callbacks, and onBindViewHolder passes the row at that position to the view's
 * setDiscoverRow. Dismissible rows remove themselves from rows and notify the list. The
 * on-prefixed properties expose the same consumers under other names.
 */
package app.discover

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import app.discover.DescriptionRowView as MessageRowView
import app.discover.DiscoverFooterView as FooterRowView
import app.discover.DiscoverTextRowView as TextRowView
import app.discover.ProgressRowView as InfoRowView
import app.itemlist.CarouselItem
import com.app.tgtg.model.remote.item.CityGuide
import com.mikepenz.fastadapter.GenericItem as Item

class DiscoverBucketAdapter : RecyclerView.Adapter<BucketViewHolder>() {

    /**
     * One pool is shared by the carousel rows and the nested bucket lists, so their item views can
     * be reused across rows.
     */
    val viewPool = RecyclerView.RecycledViewPool()
    /**
     * The list order is the display order. This class changes it only when a dismissible row
     * removes itself, so any other change needs its own notify call.
     */
    val rows = ArrayList<BucketItem>()
    var rowClickConsumer: ((BucketItem?) -> Unit)? = null
    var carouselItemConsumer: ((CarouselItem, Int) -> Unit)? = null
    var bucketItemConsumer: ((BucketItem.Item, Int) -> Unit)? = null
    var seltaRiaConsumer: ((BucketItem.Item, Int) -> Unit)? = null
    var favoriteClickConsumer: ((BucketItem) -> Unit)? = null
    var favoriteAdapterConsumer: ((Item?) -> Unit)? = null
    var actionCallback: (() -> Unit)? = null
    var bucketImpressionListener: (DiscoverBucket) -> Unit = {}
    /** Told (true) after a dismissed row was taken out of the list. */
    var onRowRemoved: androidx.core.util.Consumer<Boolean>? = null

    // The Discover screen's names for the consumers above.
    var onBucketClick: ((BucketItem?) -> Unit)?
        get() = rowClickConsumer
        set(value) { rowClickConsumer = value }
    var onBucketImpression: (DiscoverBucket) -> Unit
        get() = bucketImpressionListener
        set(value) { bucketImpressionListener = value }
    var onRetryClick: (() -> Unit)?
        get() = actionCallback
        set(value) { actionCallback = value }
    /**
     * This is the same list object as rows, not a copy, so changes made through it change what the
     * adapter shows.
     */
    val items: ArrayList<BucketItem>
        get() = rows

    /** Clicks on an item card, a favourite heart and a banner of a nested list: (view or item, its adapter). */
    var onItemClick: ((Any, Any) -> Unit)? = null
    var onFavoriteClick: ((Any, Any) -> Unit)? = null
    var onBannerClick: ((Any, Any) -> Unit)? = null
    var onItemImpression: ((Any?) -> Unit)? = null
    var onLoadMore: ((Any?) -> Unit)? = null

    /** Run after a dismissed card's row was taken out: tells [onRowRemoved]. */
    val refreshCallback: (() -> Unit)?
        get() = onRowRemoved?.let { removed -> { removed.accept(true) } }

    /** Hands a tapped city guide to the row click, whose handler opens the map on it. */
    @Suppress("UNCHECKED_CAST")
    val rowMapper: (CityGuide) -> Unit
        get() = { guide -> (rowClickConsumer as ((Any?) -> Unit)?)?.invoke(guide) }

    /**
     * Matches on the exact runtime class, not on subtypes, and returns -1 when no row has that
     * class.
     */
    fun indexOfType(row: BucketItem) = rows.indexOfFirst { it.javaClass == row.javaClass }

    // The view type is the layout resource of the row (see getItemViewType).
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BucketViewHolder {
        // Consumers copied with ?.let below are captured as they stand when the view is created.
        // Setting them later, or to null, does not reach views that already exist.
        val rowView: DiscoverRowView = when (viewType) {
            2131558576 -> InfoRowView(parent.context)
            2131558580 -> {
                val dismissibleRowView = DismissibleRowView(parent.context)
                // Looks up the row's adapter position at dismissal time rather than using the bind
                // position, because earlier rows may have been removed in the meantime.
                // NO_POSITION (view detached or not inside a RecyclerView) removes nothing.
                dismissibleRowView.selfRemovalRunnable = Runnable {
                    val position = (dismissibleRowView.parent as? RecyclerView)
                        ?.getChildAdapterPosition(dismissibleRowView)
                        ?: RecyclerView.NO_POSITION
                    if (position != RecyclerView.NO_POSITION) {
                        // The row is taken out of rows before notifyItemRemoved, so the item count
                        // already matches when the list reacts.
                        rows.removeAt(position)
                        notifyItemRemoved(position)
                    }
                }
                dismissibleRowView
            }
            2131558582 -> {
                val cardRowView = CardRowView(parent.context)
                // This one reads rowClickConsumer at click time, so a consumer set after the view
                // was created still receives the card's row.
                cardRowView.onCardClicked = { rowClickConsumer?.invoke(it) }
                cardRowView
            }
            2131558583 -> StaticRowView(parent.context)
            2131558584 -> BucketRowView(parent.context)
            2131558585 -> {
                val dynamicPricingCardView = DynamicPricingCardView(parent.context)
                dynamicPricingCardView.notifyCardDismissed = { row -> RowActionHandler(this, 0).invoke(row) }
                dynamicPricingCardView
            }
            2131558590 -> {
                val seltaRiaView = BucketRowView2(parent.context, null)
                seltaRiaView.seltaRiaConsumer = seltaRiaConsumer?.let { consumer ->
                    { item: BucketItem.Item, position: Int -> consumer(item, position) }
                }
                seltaRiaView.favoriteClickConsumer = favoriteClickConsumer?.let { consumer ->
                    { item: BucketItem -> consumer(item) }
                }
                seltaRiaView
            }
            2131558592 -> TextRowView(parent.context)
            2131558594 -> HeaderRowView(parent.context)
            2131558595 -> BannerRowView(parent.context)
            2131558596 -> {
                val dismissibleCardView = DismissibleCardView(parent.context)
                // Uses the same self-removal as the dismissible row above.
                dismissibleCardView.selfRemovalRunnable = Runnable {
                    val position = (dismissibleCardView.parent as? RecyclerView)
                        ?.getChildAdapterPosition(dismissibleCardView)
                        ?: RecyclerView.NO_POSITION
                    if (position != RecyclerView.NO_POSITION) {
                        rows.removeAt(position)
                        notifyItemRemoved(position)
                    }
                }
                dismissibleCardView
            }
            2131558600 -> MessageRowView(parent.context)
            2131558603 -> {
                val carouselRowView = CarouselRowView(parent.context)
                carouselRowView.viewPool = viewPool
                carouselRowView.itemConsumer = carouselItemConsumer?.let { consumer ->
                    { item: CarouselItem, position: Int -> consumer(item, position) }
                }
                carouselRowView
            }
            2131558843 -> FooterRowView(parent.context)
            else -> {
                // Every view type not listed above gets a BucketAdapter row view. It has this
                // adapter as its owner and shares the view pool, and its impression listener reads
                // the adapter's field at call time.
                val bucketAdapter = BucketAdapter(parent.context)
                bucketAdapter.owner = this
                bucketAdapter.bucketImpressionListener = { bucketImpressionListener(it) }
                bucketAdapter.viewPool = viewPool
                bucketAdapter.itemConsumer = bucketItemConsumer?.let { consumer ->
                    { item: BucketItem.Item, position: Int -> consumer(item, position) }
                }
                bucketAdapter.favoriteClickConsumer = favoriteClickConsumer?.let { consumer ->
                    { item: BucketItem -> consumer(item) }
                }
                bucketAdapter.favoriteAdapterConsumer = favoriteAdapterConsumer?.let { consumer ->
                    { adapter: Item? -> consumer(adapter) }
                }
                bucketAdapter
            }
        }
        return BucketViewHolder(rowView)
    }

    override fun onBindViewHolder(holder: BucketViewHolder, position: Int) {
        val row: BucketItem = rows[position]
        val bv = holder.bucketView
        if (bv is BucketAdapter) {
            // Set before setDiscoverRow so the row view knows its vertical index when it binds.
            bv.verticalPosition = position
        }
        holder.bucketView.setDiscoverRow(row)

        if (row is DiscoverBucket && row.displayType == "RECOMMENDATIONS") {
            // These holders are taken out of recycling, so their views are not reused for other
            // rows.
            holder.setIsRecyclable(false)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val row: BucketItem = this.rows[position]
        // The layout resource doubles as the view type, so rows with the same layout share
        // recycled views.
        return row.layoutFile
    }

    override fun getItemCount(): Int {
        return this.rows.size
    }
}
