/*
 * Shows FlashSalesItem rows, each a FilterBinding bound by a FlashSaleViewHolder that reads this
 * adapter's two listeners on taps. Every change to the list redraws all rows through
 * notifyDataSetChanged.
 */
package app.seltaria

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterBinding
import com.app.tgtg.model.remote.item.response.FlashSalesItem

internal class FlashSaleAdapter : RecyclerView.Adapter<FlashSaleViewHolder>() {
    var clickListener: Consumer<FlashSalesItem>? = null

    /** The click listener, as the item row's click action reads it. */
    val clickConsumer: Consumer<FlashSalesItem>? get() = clickListener
    var favoriteClickListener: Consumer<FlashSalesItem>? = null
    val items = ArrayList<FlashSalesItem>()

    override fun onBindViewHolder(
        holder: FlashSaleViewHolder,
        position: Int,
    ) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FlashSaleViewHolder {
        val binding =
            FilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
            )
        return FlashSaleViewHolder(this, binding)
    }

    /**
     * Cancels the holder's running countdown before reuse, so an old item's timer cannot keep
     * writing into a reassigned row.
     */
    override fun onViewRecycled(holder: FlashSaleViewHolder) {
        holder.cleanUp()
        super.onViewRecycled(holder)
    }

    fun setItems(items: List<FlashSalesItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Removes every element equal to the item, duplicates included; an item not in the list
     * changes nothing but still redraws all rows.
     */
    fun onItemRemoved(item: FlashSalesItem) {
        items.removeAll { it == item }
        notifyDataSetChanged()
    }
}
