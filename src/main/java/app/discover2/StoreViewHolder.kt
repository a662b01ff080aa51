/*
 * Turns taps on a store row into a call to the adapter's clickListener with the bound
 * StoreInformation, after a connectivity check.
 */
package app.discover2

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.common.DimensionUtils
import com.app.tgtg.R

class StoreViewHolder(private val adapter: StoreAdapter, val storeInfoView: StoreInfoView) :
        RecyclerView.ViewHolder(storeInfoView),
        View.OnClickListener {

    init {
        storeInfoView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val itemView = storeInfoView
        val context = itemView.context
        if (!DimensionUtils.isConnected(context)) {
            Toast.makeText(
                itemView.context,
                itemView.context.getString(R.string.error_correct_here),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Unlike the discover holder, this passes on the item rather than the view. A tap with no
        // bound item or no listener is dropped silently.
        val item = itemView.item ?: return

        val clickListener = adapter.clickListener ?: return
        clickListener.accept(item)
    }
}
