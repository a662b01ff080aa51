package lc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemAdapter
import mc.AdapterItem

/**
 * A list adapter over rows that each know their layout, holder and binding ([AdapterItem]). The
 * view type of a row is its layout. A tap on a row goes to [onResultClick] with the view, this
 * adapter, the row and its position.
 */
class AdapterCallback : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows. */
    val items = Items()

    var onResultClick: ((View?, AdapterCallback, AdapterItem, Int) -> Boolean)? = null

    inner class Items {
        private val rows = ArrayList<AdapterItem>()

        /** The rows as they are shown, by position. */
        val adapterItems: List<AdapterItem>
            get() = rows

        fun clear() {
            rows.clear()
            notifyDataSetChanged()
        }

        /** Shows [newItems] in place of the rows. */
        fun replaceAll(newItems: List<AdapterItem>) {
            rows.clear()
            rows.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.adapterItems.size

    override fun getItemViewType(position: Int): Int = items.adapterItems[position].getLayoutResId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = items.adapterItems.first { it.getLayoutResId() == viewType }
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return row.createViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, emptyList())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val row = items.adapterItems[position]
        @Suppress("UNCHECKED_CAST")
        (row as BaseItemAdapter<RecyclerView.ViewHolder>).bindViewHolder(holder, payloads)
        holder.itemView.setOnClickListener { view ->
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onResultClick?.invoke(view, this, items.adapterItems[at], at)
        }
    }
}
