/*
 * Wraps a BaseOrderView as the item view and keeps it so the adapter can bind the order to it.
 */
package app.charity.orderview

import androidx.recyclerview.widget.RecyclerView
import app.order.ui2.BaseOrderView

class OrderViewHolder(
    val baseView: BaseOrderView
) : RecyclerView.ViewHolder(baseView)
