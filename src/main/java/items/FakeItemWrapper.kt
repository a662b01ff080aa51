/*
 * Shows a single text line as a list row: the adapter inflates dsc_text_row, wraps it in Holder,
 * and bindView puts text into its title view.
 */
package items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.mikepenz.fastadapter.items.AbstractItem

/** A row of the search list that is no result: one line of [text]. */
class FakeItemWrapper(val text: String) : AbstractItem<FakeItemWrapper.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.discover_text_title)
    }

    /**
     * The layout resource also serves as the view type, so all these rows share one holder pool.
     */
    override val type: Int
        get() = R.layout.dsc_text_row

    override val layoutRes: Int
        get() = R.layout.dsc_text_row

    override fun getViewHolder(v: View) = Holder(v)

    override fun bindView(holder: Holder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.title.text = text
    }
}
