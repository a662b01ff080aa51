package app.discover3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.item.card.ItemListAdapter
import app.item.card.ItemViewHolder
import com.mikepenz.fastadapter.items.AbstractItem

/** A search result row: hands FastAdapter's calls on to the item card row it carries. */
class SearchResultItem(val row: ItemListAdapter) : AbstractItem<ItemViewHolder>() {
    val item get() = row.item

    override val type: Int
        get() = row.getType()

    override val layoutRes: Int
        get() = row.getLayoutResId()

    override fun getViewHolder(v: View): ItemViewHolder = row.createViewHolder(v)

    override fun bindView(holder: ItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        row.bindViewHolder(holder, payloads)
    }
}
