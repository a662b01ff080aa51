/*
 * Binds a fixed list of items to RecyclerView rows. onCreateViewHolder inflates one row layout per
 * holder, StoreViewHolder looks up its four views once, and onBindViewHolder fills them from the
 * item at that position. The list is never changed here, so getItemCount stays equal to its size.
 * A tap on a row's button passes that row's item to the callback, and the adapter itself changes
 * no state.
 */
package com.app.tgtg.activities.itemview.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.DimensionUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import velraTix.formatPrice

/**
 * The items near the store of a sold-out item: store, item name and price, with a favourite
 * button that hands the item to [itemClickCallback].
 */
class NearByStoresAdapter(
    val items: List<BasicItem>,
    private val itemClickCallback: (BasicItem) -> Unit,
) : RecyclerView.Adapter<NearByStoresAdapter.StoreViewHolder>() {

    class StoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val storeName: TextView = view.findViewById(R.id.itemview_near_by_store_name)
        val itemName: TextView = view.findViewById(R.id.itemview_near_by_item_name)
        val price: TextView = view.findViewById(R.id.itemview_near_by_price)
        val favoriteButton: Button = view.findViewById(R.id.itemview_near_by_favorite)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder =
        StoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.itemview_near_by_store_row, parent, false))

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        // A store with no name and branch shows an empty text rather than the text "null".
        holder.storeName.text = item.store.storeNameAndBranch ?: ""
        holder.itemName.text = DimensionUtils.getItemName(context, item)
        holder.price.text = item.information.displayPrice.formatPrice(1)
        // The label reflects item.favorite at bind time, and nothing here relabels the button
        // after a tap.
        holder.favoriteButton.setText(
            if (item.favorite) R.string.itemview_favorite_remove else R.string.itemview_favorite_add
        )
        // The listener is set again on every bind because holders are reused for other positions,
        // and the lambda captures this position's item.
        holder.favoriteButton.setOnClickListener { itemClickCallback(item) }
    }
}
