/*
 * The abstract holder type the list adapter casts every bound holder to.
 */
package app.itemlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
