/*
 * Shows BucketItem rows, each drawn by a JobRowView, and forwards row clicks to clickConsumer.
 * items is public and no method here changes it or sends notifications. A caller that edits items
 * must notify the adapter itself.
 */
package app.discover2

import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import app.discover.JobRowView
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem

class DiscoverRowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<BucketItem>()

    var clickConsumer: Consumer<Any?>? = null

    override fun getItemCount(): Int = items.size

    /**
     * The row's layoutFile becomes the view type. onCreateViewHolder accepts only one value and
     * throws IllegalStateException for any other.
     */
    override fun getItemViewType(position: Int): Int =
        items[position].layoutFile

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowHolder = holder as DiscoverRowViewHolder
        val row = items[position]
        rowHolder.rowView.setDiscoverRow(row)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            2131558579 -> {
                // The lambda reads clickConsumer when the click happens, so a consumer set after
                // the view was created still receives clicks.
                DiscoverRowViewHolder(JobRowView(parent.context) { clickConsumer?.accept(it) })
            }

            else -> {
                throw IllegalStateException("Unexpected viewType: $viewType")
            }
        }
}

class DiscoverRowViewHolder(cardView: JobRowView) : RecyclerView.ViewHolder(cardView) {
    var rowView: JobRowView = cardView
}
