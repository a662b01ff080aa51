/*
 * FastAdapter rows for search results. Each item class names its layout and view type, builds its
 * own ViewHolder that finds its views when the holder is created, and copies its fields into those
 * views on every bind.
 */
package searchitems

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.mikepenz.fastadapter.items.AbstractItem

/** The one row of a search that found nothing: a [title] and a [body] text. */
class EmptyResultsItem(val title: String, val body: String) : AbstractItem<EmptyResultsItem.ViewHolder>() {
    /**
     * The view type is an id resource, which differs between the two item classes. This lets the
     * adapter keep holders of the two layouts apart.
     */
    override val type: Int get() = R.id.search_empty_item
    override val layoutRes: Int get() = R.layout.search_empty_item

    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        // The super call keeps the library's base binding before this row sets its own texts.
        super.bindView(holder, payloads)
        holder.title.text = title
        holder.body.text = body
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder rather than on every bind, so these ids must
         * exist in the search_empty_item layout.
         */
        val title: TextView = view.findViewById(R.id.search_empty_title)
        val body: TextView = view.findViewById(R.id.search_empty_body)
    }
}

/** A header between groups of search results: an icon ([iconRes]) and a [title]. */
class SectionHeaderItem(val title: String, val iconRes: Int) : AbstractItem<SectionHeaderItem.ViewHolder>() {
    override val type: Int get() = R.id.search_section_header
    override val layoutRes: Int get() = R.layout.search_section_header

    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.title.text = title
        // iconRes must be a drawable resource id, because it is handed to setImageResource
        // unchanged.
        holder.icon.setImageResource(iconRes)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.search_section_icon)
        val title: TextView = view.findViewById(R.id.search_section_title)
    }
}
