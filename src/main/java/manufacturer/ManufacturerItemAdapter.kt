package manufacturer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.model.remote.item.response.ManufacturerItem

/** The manufacturer items as rows of name and store; a click hands the item to [onItemClick]. */
class ManufacturerItemAdapter(private val onItemClick: (ManufacturerItem) -> Unit) :
    RecyclerView.Adapter<ManufacturerItemAdapter.Holder>() {

    var items: MutableList<ManufacturerItem>? = ArrayList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val store: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items!![position]
        holder.name.text = item.information.name
        holder.store.text = item.store.storeName
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
