/*
 * Shows a bucket's items as a sideways-scrolling list of text cards and wires that list into a row
 * view. A caller first passes the adapter to buildBucketRow, which adds a vertical column to the
 * row: the inflated header first, then a horizontal RecyclerView. The caller gets back both and
 * then assigns items to the adapter. A tap on a card reports the item and its adapter position to
 * the constructor's callback. openDiscoverItem opens the item's detail screen from the Activity
 * behind a view.
 */
package app.discover

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BucketRowBinding
import app.common.ContextUtils
import app.common.DimensionUtils
import app.di.ActivityLauncher
import app.item.ViewExtensions
import com.app.tgtg.model.remote.item.response.BasicItem

/** The items of a bucket row as a horizontal list of cards; a click hands on the item and its position. */
class BucketItemsAdapter(private val onClick: (BasicItem, Int) -> Unit) : RecyclerView.Adapter<BucketItemsAdapter.Card>() {
    /**
     * Each assignment rebinds every card through notifyDataSetChanged, even if the new list equals
     * the old one.
     */
    var items: List<BasicItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The holder's root view is the title TextView itself, so a whole card is one TextView.
     */
    class Card(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Card {
        val title = TextView(parent.context)
        val padding = DimensionUtils.dpToPx(16)
        title.setPadding(padding, padding, padding, padding)
        /**
         * Every card is a fixed 200 dp wide so the cards line up, and its height wraps the text.
         */
        title.layoutParams = RecyclerView.LayoutParams(DimensionUtils.dpToPx(200), ViewGroup.LayoutParams.WRAP_CONTENT)
        return Card(title)
    }

    override fun onBindViewHolder(holder: Card, position: Int) {
        val item = items[position]
        // The item's own name is used; only when it is null does the store's name and branch show
        // instead.
        holder.title.text = item.information.name ?: item.store.storeNameAndBranch
        // The position is read when the tap happens, not captured at bind time, so it follows
        // later moves; for a holder no longer in the adapter it is RecyclerView.NO_POSITION (-1).
        holder.title.setOnClickListener { onClick(item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}

/** Lays out a bucket row: the header (title and "see all") above the horizontal item list. */
internal fun buildBucketRow(row: ViewGroup, adapter: RecyclerView.Adapter<*>): Pair<BucketRowBinding, RecyclerView> {
    val context: Context = row.context
    val column = LinearLayout(context)
    column.orientation = LinearLayout.VERTICAL
    row.addView(column, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    // This inflates with attachToRoot set to true, so the header enters the column before the list
    // added below, which puts it on top.
    val header = BucketRowBinding.inflate(android.view.LayoutInflater.from(context), column, true)
    val list = RecyclerView(context)
    list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    list.adapter = adapter
    column.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    // The row's layout params are replaced with RecyclerView params, full width and wrapping
    // height, so the row is laid out as a RecyclerView child.
    row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return header to list
}

/** Opens the screen of [item] from a discover row. */
internal fun openDiscoverItem(view: View, item: BasicItem, displayType: String?) {
    // Wrapped contexts are unwrapped down to the Activity; if none is found, nothing opens.
    val activity = ContextUtils.unwrap(view.context) as? Activity ?: return
    ActivityLauncher.openItem(ViewExtensions.detailActivityClass(item), activity, item.information.itemId, null, "DISCOVER", displayType)
}
