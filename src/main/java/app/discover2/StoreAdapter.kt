/*
 * Shows a list of StoreInformation entries, each in a StoreInfoView held by a StoreViewHolder,
 * which sends taps to clickListener. There is a single view type, so every row uses the same view
 * class.
 */
package app.discover2

import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation

class StoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<Any?> = ArrayList()
    var displayType: String? = null
    var fillerType: String? = null
    var clickListener: Consumer<Any>? = null

    override fun getItemViewType(position: Int): Int {
        return R.layout.store_info_bike
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = StoreInfoView(context)
        return StoreViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as StoreViewHolder
        // Each entry must be a StoreInformation, and any other value, null included, fails this
        // cast.
        holder.storeInfoView.item = items[position] as StoreInformation
    }
}
