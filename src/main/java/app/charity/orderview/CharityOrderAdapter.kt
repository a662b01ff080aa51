/*
 * Feeds a RecyclerView from a list of prebuilt order card views; each card instance is itself the
 * item view of its holder. getItemViewType maps each card class to a type from 0 to 3 and records
 * that card's position in companion fields. onCreateViewHolder reads those fields back to fetch
 * the same instance, so it depends on getItemViewType having run for that type. Binding passes the
 * shared order into the card and does nothing while order is null.
 */
package app.charity.orderview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.ui2.BaseOrderView
import app.order.ui2.OrderCollectView
import app.order.ui2.OrderDetailView
import app.order.ui2.OrderInfoView
import app.order.ui2.OrderItemView
import com.app.tgtg.model.remote.order.Order

class CharityOrderAdapter : RecyclerView.Adapter<OrderViewHolder>() {
    var order: Order? = null
    var items: ArrayList<BaseOrderView> = ArrayList()

    /**
     * The list is replaced in place and every row is redrawn; the recorded positions update only
     * when getItemViewType runs again.
     */
    fun setList(views: ArrayList<BaseOrderView>) {
        val items = this.items
        items.clear()
        items.addAll(views)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val view = items[position]
        if (view is OrderItemView) {
            orderCardPosition = position
            return 0
        }
        if (view is OrderDetailView) {
            redeemCardPosition = position
            return 1
        }
        if (view is OrderCollectView) {
            collectCardPosition = position
            return 2
        }
        if (view is OrderInfoView) {
            infoCardPosition = position
            return 3
        }
        // Any other BaseOrderView subclass is rejected, so only the four known card classes may be
        // placed in the list.
        throw IllegalArgumentException("Invalid position $position")
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = order
        if (order != null) {
            holder.baseView.bind(order)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val orderItemView: BaseOrderView?
        if (viewType == 0) {
            orderItemView = items[orderCardPosition]
        } else if (viewType != 1) {
            orderItemView = if (viewType == 2) {
                items[collectCardPosition]
            } else if (viewType != 3) {
                if (viewType == 4) items[4] else null
            } else {
                items[infoCardPosition]
            }
        } else {
            orderItemView = items[redeemCardPosition]
        }

        // A view type that matches no branch leaves the card null and ends in a
        // NullPointerException.
        if (orderItemView == null) {
            throw NullPointerException()
        }
        return OrderViewHolder(orderItemView)
    }

    /**
     * These positions live in the companion object, so every adapter instance shares them; the
     * defaults 0 to 3 hold until getItemViewType overwrites them.
     */
    companion object {
        var orderCardPosition: Int = 0
        var redeemCardPosition: Int = 1
        var collectCardPosition: Int = 2
        var infoCardPosition: Int = 3
    }
}
