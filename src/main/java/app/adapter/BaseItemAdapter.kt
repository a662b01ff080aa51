package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of a list: its view type, its layout, the holder made over that layout, and how the row
 * binds into the holder. The base binding marks the row selected or not.
 */
abstract class BaseItemAdapter<VH : RecyclerView.ViewHolder> {

    var isSelected: Boolean = false

    abstract fun getType(): Int

    abstract fun getLayoutResId(): Int

    abstract fun createViewHolder(v: View): VH

    open fun bindViewHolder(holder: VH, payloads: List<Any>) {
        holder.itemView.isSelected = isSelected
    }
}
