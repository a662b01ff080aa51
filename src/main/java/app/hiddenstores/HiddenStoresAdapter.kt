package app.hiddenstores

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * The hidden stores the user unlocked: store name and branch, the item's name, and a remove
 * button that hands the item to [onRemove]. The screen fills [items] and notifies.
 */
class HiddenStoresAdapter(
    private val onRemove: (BasicItem) -> Unit,
) : RecyclerView.Adapter<HiddenStoresAdapter.Holder>() {

    val items: MutableList<BasicItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.hidden_store_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.store.text = item.store.storeNameAndBranch.orEmpty()
        holder.item.text = item.information.name.orEmpty()
        holder.remove.setOnClickListener { onRemove(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val store: TextView = view.findViewById(R.id.hiddenStoreName)
        val item: TextView = view.findViewById(R.id.hiddenStoreItem)
        val remove: View = view.findViewById(R.id.hiddenStoreRemove)
    }
}
