/*
 * Feeds item cards to a horizontal carousel, creating a new ItemCardView for each holder and
 * widening the cards in the last column.
 */
package app.storeitems

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discoveritems.DiscoverItem

class ItemCarouselAdapter(val items: List<DiscoverItem>, val title: String?, val subtitle: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(this, ItemCardView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        itemViewHolder.cardView.item = items[position]

        // With two rows, cards fill columns in pairs. With 4 items the last column is (2,3), so
        // both cards are wide; with 5 items the last column holds only 4, the single wide card.
        if (items.size % 2 == 0) {
            itemViewHolder.cardView.setItemWidth(position == items.size - 1 || position == items.size - 2)
        } else {
            itemViewHolder.cardView.setItemWidth(position == items.size - 1)
        }
    }
}
