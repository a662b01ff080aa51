package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One row kind of a delegating list: its layout, its view type, the holder made over the layout,
 * how it binds, and what it releases when its holder is reused.
 */
abstract class AdapterDelegate {
    abstract fun getLayoutResource(): Int

    abstract fun getType(): Int

    abstract fun createViewHolder(itemView: View): RecyclerView.ViewHolder

    open fun onViewRecycled(baseHolder: RecyclerView.ViewHolder) {}

    open fun bind(baseHolder: RecyclerView.ViewHolder, payload: List<Any>) {}
}
