package app.itemlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Common base of the binding holders of the delivery item list; the row view is [itemView]. */
abstract class BaseItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
