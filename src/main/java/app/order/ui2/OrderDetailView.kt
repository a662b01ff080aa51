package app.order.ui2

import android.content.Context
import android.view.View
import android.widget.TextView
import app.common.DateUtils2
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order

/** The charity order's pickup card: the store, the quantity and the pickup window. */
class OrderDetailView(context: Context) : BaseOrderView(context) {
    private val card = OrderCardText(context, R.string.orders_card_pickup_title).also { addView(it) }

    /** The countdown to the pickup, and the badge that takes its place once the pickup opens. */
    val binding = Binding(TextView(context).also { addView(it) }, TextView(context).also { it.visibility = GONE; addView(it) })

    class Binding(val timerView: View, val badgeView: View)

    override fun bind(order: Order) {
        this.order = order
        card.setRows(listOf(
            order.storeNameAndBranch,
            context.getString(R.string.orders_card_quantity, order.quantity),
            order.pickupInterval?.let { DateUtils2.formatPickupTime(context, it) },
        ))
    }
}
