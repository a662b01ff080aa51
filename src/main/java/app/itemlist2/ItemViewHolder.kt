package app.itemlist2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base class for all Recycle view holder items
 */
abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
