/*
 * Copies an order's id through the hosting charity order activity when the order id view is
 * long-pressed.
 */
package app.order.ui2

import android.view.View
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.model.remote.order.Order

internal class OrderIdLongClickListener(
    private val owner: OrderItemView,
    private val order: Order,
) : View.OnLongClickListener {
    /**
     * Returning true consumes the long press; a host context other than CharityOrderActivity
     * throws ClassCastException.
     */
    override fun onLongClick(view: View?): Boolean {
        (owner.context as CharityOrderActivity).copyOrderId(order.orderId.value)
        return true
    }
}
