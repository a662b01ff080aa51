/*
 * Routes taps on a discover row back to its adapter's listeners, which are read at tap time. A tap
 * on the card first checks connectivity, then passes the view itself to clickListener. The
 * favorite callback passes the bound item to selectListener.
 */
package app.discover2

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.common.DimensionUtils
import app.storeitems.ItemCardView
import com.app.tgtg.R

class DiscoverViewHolder(private val adapter: DiscoverAdapter, val discoverItemView: DiscoverItemView) :
        RecyclerView.ViewHolder(discoverItemView),
        View.OnClickListener {

    init {
        discoverItemView.setOnClickListener(this)
        // Nothing happens when no item is bound or no selectListener is set, and this path has no
        // connectivity check.
        discoverItemView.favoriteOnClickLister = {
            discoverItemView.item?.let { adapter.selectListener?.accept(it) }
        }
    }

    /** The adapter that shows this holder. */
    val host: DiscoverAdapter get() = adapter

    /** The item view this holder binds. */
    val contentView: View get() = discoverItemView

    override fun onClick(v: View) {
        val itemView = discoverItemView
        val context = itemView.context
        // When offline, a tap only shows the toast and reaches no listener.
        if (!DimensionUtils.isConnected(context)) {
            Toast.makeText(
                itemView.context,
                itemView.context.getString(R.string.error_correct_here),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val clickListener = adapter.clickListener

        // Only these three view classes are passed on, so a tap on a FillerItemView does nothing.
        if (clickListener != null && (itemView is DiscoverItemView2 || itemView is ItemCardView || itemView is FavoriteDiscoverItemView)) {
            clickListener.accept(itemView)
        }
    }

}
