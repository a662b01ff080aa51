package textview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.item.card.ItemListAdapter
import app.item.card.ItemViewHolder
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * The flash sale items of a store preview as item cards; a tap on a card hands its item to
 * [onItemClick]. The preview does not change favourites, so the cards show no heart.
 */
class FlashSalesAdapter(
    val items: List<BasicItem>,
    val onItemClick: (Any?) -> Any?,
) : RecyclerView.Adapter<ItemViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        ItemListAdapter(item) {}.bindViewHolder(holder, emptyList())
        holder.favoriteIcon.visibility = View.GONE
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
